/*
 * Data-grid column that writes a selection control for each row. setType picks the renderer, and
 * doBeginTag has the parent row render this column. renderValue stores the row value in keys
 * before writing the renderer's begin markup. On data rows the body is evaluated between the begin
 * and end markup, and doCloseTag writes the end markup and the closing cell.
 */
package com.valvabex.webframework.taglib.ctrl;

import com.valvabex.webframework.core.style.select.SelectRender;
import com.valvabex.webframework.core.style.select.SelectRenderUtil;
import com.valvabex.webframework.core.style.select.SelectUI;
import com.valvabex.webframework.util.TagUtil;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

public class SelectColumnTag extends DataColumnTag implements SelectUI {

	private boolean multiple=false;
	private String size;
	private SelectRender render = SelectRenderUtil.OPTION;
	private String type;
	protected int count;
	protected Object keys;

	public String getType() {
		return type;
	}

	/**
	 * Takes the text after the last dot of field, so "user.roleId" gives "roleId", and a field
	 * with no dot is returned whole.
	 */
	public String getClientName() {
		return field.substring(field.lastIndexOf('.')+1);
	}

	/**
	 * Matching ignores case. "text" and "checkbox" pick their own renderers, and null or any other
	 * value falls back to the option renderer.
	 */
	public void setType(String type) {
		this.type = type;
		if ("text".equalsIgnoreCase(type))
			render = SelectRenderUtil.TEXT;
		else if ("checkbox".equalsIgnoreCase(type)) {
			render = SelectRenderUtil.CHECKBOX;
		} else
			render = SelectRenderUtil.OPTION;
	}
	
	
	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public Object getKeys() {
		return keys;
	}

	public void setKeys(Object keys) {
		this.keys = keys;
	}

	public boolean isMultiple() {
		return multiple;
	}

	public void setMultiple(boolean multiple) {
		this.multiple = multiple;
	}
	
	public void renderAttribute(StringBuffer html) {
	}

	public int doBeginTag() throws JspException {
		if (!(parentTag instanceof DataRowTag))
			throw new JspException(getClass()
					+ " must be under DatarowTag");
		
		// count restarts at zero for each row's cell.
		count = 0;
		DataRowTag row = (DataRowTag)getParent();
		row.renderData(this);
		// the header pass (index 0) opens no select, so it takes no options
		return row.getIndex() == 0 ? Tag.SKIP_BODY : Tag.EVAL_BODY_INCLUDE;
	}

	/**
	 * Writes the renderer's end markup on data rows (the header pass, index 0, opened no select) and
	 * closes the cell. keys is cleared after each row's cell.
	 */
	public int doCloseTag() throws JspException {
		StringBuffer html = new StringBuffer();
		if (((DataRowTag)getParent()).getIndex() != 0)
			render.renderEnd(html, this);
		html.append("</td>");
		TagUtil.write(pageContext,html.toString());
		keys = null;
		return Tag.EVAL_PAGE;
	}
	
	/**
	 * keys is set first so it already holds this row's value when renderBegin receives this tag.
	 */
	protected void renderValue(Object data, Object row, StringBuffer html) throws JspException {
		this.keys=data;
		getRender().renderBegin(html, this);
	}

	public SelectRender getRender() {
		return render;
	}

	public String getSize() {
		return size;
	}
	
	public void setSize(String size) {
		this.size = size;
	}
	
	
}
