/*
 * Grid column tag that must sit inside a DataRowTag. At its end it hands itself to the row through
 * renderData and then writes the closing td. renderHeadText builds a header cell and renderColumn
 * a data cell for a row bean. The data cell's value is read at a dotted field path with
 * PropertyUtils and passed through formatValue, which truncates, HTML-encodes and applies the
 * pattern. Subclasses override renderHeader and renderValue to change the cell content while
 * keeping the td attributes.
 */
package com.valvabex.webframework.taglib.ctrl;

import com.valvabex.webframework.taglib.UIBodyTag;
import com.valvabex.webframework.util.Convert;
import com.valvabex.webframework.util.HtmlUtil;
import com.valvabex.webframework.util.TagUtil;

import java.util.regex.Matcher;

import javax.servlet.jsp.JspException;

import org.apache.commons.beanutils.PropertyUtils;

public class DataColumnTag extends UIBodyTag {
	protected String field;

	protected String format;

	protected String maxLength;

	protected String headText;

	protected String headClass;

	protected String styleClass;

	protected String width;

	protected String height;

	protected String align;

	protected boolean filter;

	protected String nullValue;

	protected boolean unwrap;

	protected boolean display = true;

	/**
	 * Per-column switch; the sort link appears only when this and the grid's sort are both on.
	 */
	private boolean sort = true;
	
	/**
	 * Always 1, since nothing here changes it.
	 */
	private int columnSize = 1;
	
	public int getColumnSize() {
		return columnSize;
	}

	public boolean isSort() {
		return sort;
	}

	public void setSort(boolean sort) {
		this.sort = sort;
	}

	public String getAlign() {
		return align;
	}

	public void setAlign(String align) {
		this.align = align;
	}
	
	/**
	 * For grid client id "g1" and field "name" the text becomes <a
	 * href="javascript:$sort('g1','name')">text</a>.
	 */
	public void formatSort(StringBuffer buffer,String text){
		DataGridUI grid = getDataRow().getDataGridUI();
		if(sort && grid.isSort()){
			buffer.append("<a href=\"javascript:$sort('").append(grid.getClientId())
			.append("','").append(field).append("')\">");
			buffer.append(text);
			buffer.append("</a>");
		}else{
			buffer.append(text);
		}
	}
	/**
	 * The cast fails unless the parent is a DataRowTag; doCloseTag checks this before rendering.
	 */
	public DataRowTag getDataRow(){
		return (DataRowTag)parentTag;
	}
	public String renderHeadText(Object row) throws JspException {
		StringBuffer buffer = new StringBuffer();
		buffer.append("<td align=\"center\"");
		if (width != null) {
			buffer.append(" width=\"").append(width).append("\"");
		}
		if (height != null) {
			buffer.append(" height=\"").append(height).append("\"");
		}
		if (headClass != null) {
			buffer.append(" class=\"").append(headClass).append("\"");
		}
		if(!display){
			buffer.append(" style=\"display:none\"");
		}
		buffer.append("> ");
		renderHeader(row, buffer);
		return buffer.toString();
	}
	protected void renderHeader(Object row,StringBuffer buffer) throws JspException{
		if(headText != null){
			formatSort(buffer,TagUtil.findTextValue(pageContext, headText));
		}else{
			formatSort(buffer,field);
		}
	}
	public String renderColumn(Object row) throws JspException {
		StringBuffer buffer = new StringBuffer();
		buffer.append("<td");
		if (width != null) {
			buffer.append(" width=\"").append(width).append("\"");
		}
		if (height != null) {
			buffer.append(" height=\"").append(height).append("\"");
		}
		if(align != null){
			buffer.append(" align=\"").append(align).append("\"");
		}
		if (styleClass != null) {
			buffer.append(" class=\"").append(styleClass).append("\"");
		}
		if(!display){
			buffer.append(" style=\"display:none\"");
		}
		buffer.append(">");
		// A null anywhere along the field path gives null here. nullValue is then inserted as
		// given, otherwise a non-breaking space keeps the cell from collapsing.
		Object value = findFieldValue(row, field);
		if(value != null){
			renderValue(value, row, buffer);
		}else if (nullValue != null){
			buffer.append(nullValue);
		}else{
			buffer.append("&nbsp;");
		}
		return buffer.toString();
	}
	protected void renderValue(Object value,Object row,StringBuffer buffer) throws JspException{
		if (!unwrap) {
			buffer.append(formatValue(value.toString()));
		} else {
			// unwrap: the value is kept on one line
			buffer.append("<span style=\"white-space:nowrap\">").append(formatValue(value.toString())).append("</span>");
		}
	}
	/**
	 * An empty value returns a non-breaking space before format is applied, so the pattern never
	 * wraps empty values.
	 */
	protected String formatValue(String value) {
		if(value.length() == 0){
			return "&nbsp;";
		}
		if (maxLength != null) {
			// For maxLength "3", "abcdef" becomes "abc...". A negative limit counts as 0, so any
			// non-empty value becomes just "...".
			int max = Convert.toInt(maxLength);
			if (max < 0) {
				max = 0;
			}
			if (value.length() > max) {
				value = value.substring(0, max)+"...";
			}
		} 
		// Encoding runs after truncation, so entities are never cut, though the encoded text may
		// be longer than the limit.
		if (filter) {
			value = HtmlUtil.htmlEncode(value);
		}
		// Every {0} in the pattern is replaced, so format "<b>{0}</b>" with value "x" gives
		// "<b>x</b>".
		if (format != null) {
			// the value is inserted literally, '$' and '\' included
			return format.replaceAll("\\{0\\}", Matcher.quoteReplacement(value));
		} else {
			return value;
		}
	}
	protected Object findFieldValue(Object bean,String field) throws JspException {
		// For "user.dept.name" the code reads user, then dept, then name; once a step yields null
		// the later steps are skipped and null is returned. Any exception, such as a missing
		// property, is wrapped in a JspException naming the field.
		String[] names = field.split("\\.");
		try {
			Object object = PropertyUtils.getProperty(bean, names[0]);
			for (int i = 1; i < names.length; i++) {
				if (object != null) {
					object = PropertyUtils.getProperty(object, names[i]);
				}
			}
			return object;
		} catch (Exception e) {
			e.printStackTrace();
			throw new JspException("not such field :" + field,e);
		}
	}
	/**
	 * A column has no body to evaluate.
	 */
	public int doBeginTag() throws JspException {
		return SKIP_BODY;
	}
	public int doCloseTag() throws JspException {
		// Checked before the cast so a misplaced column fails with a clear message.
		if(!(parentTag instanceof DataRowTag)){
			throw new JspException(getClass()+" must be under DatarowTag");
		}
		DataRowTag dataRow = (DataRowTag) getParent();
		dataRow.renderData(this);
		TagUtil.write(pageContext, " </td>");
		return EVAL_PAGE;
	}
	public boolean isDisplay() {
		return display;
	}
	public void setDisplay(boolean display) {
		this.display = display;
	}
	public String getField() {
		return field;
	}
	public void setField(String field) {
		this.field = field;
	}
	public boolean isFilter() {
		return filter;
	}
	public void setFilter(boolean filter) {
		this.filter = filter;
	}
	public String getFormat() {
		return format;
	}
	public void setFormat(String format) {
		this.format = format;
	}
	public String getHeadClass() {
		return headClass;
	}
	public void setHeadClass(String headClass) {
		this.headClass = headClass;
	}
	public String getHeadText() {
		return headText;
	}
	public void setHeadText(String headText) {
		this.headText = headText;
	}
	public String getHeight() {
		return height;
	}
	public void setHeight(String height) {
		this.height = height;
	}

	public String getMaxLength() {
		return maxLength;
	}
	public void setMaxLength(String maxLength) {
		this.maxLength = maxLength;
	}  
	public String getNullValue() {
		return nullValue;
	}
	public void setNullValue(String nullValue) {
		this.nullValue = nullValue;
	}
	public String getStyleClass() {
		return styleClass;
	}
	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}
	public boolean isUnwrap() {
		return unwrap;
	}

	public void setUnwrap(boolean nowrap) {
		unwrap = nowrap;
	}
	public String getWidth() {
		return width;
	}
	public void setWidth(String width) {
		this.width = width;
	}
}
