/*
 * Renders a read-only text input that opens a script date/time popup on focus and hides it on
 * blur. doBeginTag links the date script and sets the focus, blur and read-only handlers before
 * handing over to the base field tag. render writes the input with a cleaned-up date string as its
 * value.
 */
package com.valvabex.webframework.taglib.html;

import com.valvabex.webframework.taglib.ScriptPath;
import com.valvabex.webframework.util.TagUtil;
import com.valvabex.webframework.util.TimeUtil;

import java.util.Date;

import javax.servlet.jsp.JspException;

import org.apache.struts.util.ResponseUtils;

public class DateTimeTag extends BaseFieldTag {

	private String type = "date";

	private String color;

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Builds the focus handler, for example type "datetime" with color "red" gives
	 * "win.datetime.show(this,'datetime','red')". Without a color, that argument is left out.
	 */
	public int doBeginTag() throws JspException {
		TagUtil.linkJavaScript(this.pageContext, ScriptPath.DATE);
		StringBuffer sb = new StringBuffer();
		sb.append("win.datetime.show(this,'").append(type).append("'");
		if (color != null) {
			sb.append(",'").append(color).append("'");
		}
		sb.append(")");
		setOnfocus(sb.toString());
		setOnblur("win.datetime.hidden()");
		setReadonly(true);
		return super.doBeginTag();
	}

	protected String render() throws JspException {
		Object value = TagUtil.lookup(pageContext, name, this.property,
				this.scope);
		boolean hasDate = false;
		String date = null;
		if (value != null) {
			if (value instanceof Date) {
				// A Date value is turned into a Timestamp string so it has the dash-and-colon form
				// checked below.
				date = TimeUtil.getTimestamp((Date) value).toString();
			} else {
				date = value.toString();
			}
			// Only text containing '-' or ':' counts as a date. Anything after the last '.' is cut
			// off, so "2024-03-05 10:20:30.0" becomes "2024-03-05 10:20:30".
			if (date.length() > 0 && date.matches(".*[-:].*")) {
				hasDate = true;
				int position = date.lastIndexOf('.');
				if (position != -1) {
					date = date.substring(0, position);
				}
			}
		}
		StringBuffer sb = new StringBuffer("<input");
		prepareAttribute(sb, "type", "text");
		// When no date was recognised, the field is submitted under property plus "__date" instead
		// of property itself.
		prepareAttribute(sb, "name", hasDate ? this.property : this.property + "__date");
		prepareAttribute(sb, "accesskey", getAccesskey());
		prepareAttribute(sb, "accept", getAccept());
		prepareAttribute(sb, "maxlength", getMaxlength());
		prepareAttribute(sb, "size", getCols());
		prepareAttribute(sb, "tabindex", getTabindex());
		sb.append(" value=\"");
		// An explicit value attribute wins over the looked-up bean value. If neither is present,
		// value is written empty.
		if (this.value != null) {
			sb.append(ResponseUtils.filter(TagUtil.findTextValue(pageContext,
					this.value)));
		} else if (value != null) {
			sb.append(ResponseUtils.filter(date));
		}
		sb.append("\"");
		prepareOtherAttributes(sb);
		prepareStyles(sb);
		prepareEventHandlers(sb);
		prepareElementClose(sb, true);
		prepareAfterEndAttributes(sb);
		return sb.toString();
	}

}
