package com.valvabex.webframework.taglib.ctrl;

import com.valvabex.webframework.util.TagUtil;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

/**
 * Column whose JSP body renders the cell. renderValue writes no markup itself.
 */
public class UIColumnTag extends DataColumnTag {
	
	/**
	 * Must be nested directly in a DataRowTag.
	 */
	public int doBeginTag() throws JspException {
		if (!(parentTag instanceof DataRowTag))
			throw new JspException(getClass()
					+ " must be under DatarowTag");
		
		DataRowTag row = (DataRowTag)getParent();
		row.renderData(this);
		// the header pass (index 0) shows the head text, not the body
		return row.getIndex() == 0 ? Tag.SKIP_BODY : Tag.EVAL_BODY_INCLUDE;
	}

	public int doCloseTag() throws JspException {
		// Closes the cell after the body has run.
		TagUtil.write(pageContext,"</td>");
		return Tag.EVAL_PAGE;
	}

	// exposes the cell value to the body under the tag id
	protected void renderValue(Object data, Object row, StringBuffer html) throws JspException {
		// Page scope, so each row replaces the value left by the previous one.
		pageContext.setAttribute(id, data);
	}
}
