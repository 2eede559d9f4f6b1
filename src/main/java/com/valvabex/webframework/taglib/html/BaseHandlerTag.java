/*
 * Base tag for HTML controls that keeps the common attribute values set from the JSP and turns
 * them into markup. A subclass fills one StringBuffer: prepareStyles, prepareEventHandlers and
 * prepareOtherAttributes each append attribute text under the same null-skipping rule, and
 * prepareElementClose ends the opening tag. All values live in instance fields, and release puts
 * every one back to its initial value so the instance starts empty on reuse.
 */
package com.valvabex.webframework.taglib.html;

import com.valvabex.webframework.taglib.UIBodyTag;

/**
 * <p>Title: Web校验框架</p>
 * <p>Description: 该类是所有HTML控件标签的基类，输出样式、事件等通用属性</p>
 * ClassName:{@link BaseHandlerTag}
 */
public abstract class BaseHandlerTag extends UIBodyTag {
	/**
	 * Attribute values are kept as given, with null meaning not set; a null value is left out of
	 * the markup, while an empty string still writes the attribute with empty quotes.
	 */
	protected String accesskey = null;
	protected String tabindex = null;
	protected String style = null;
	protected String styleClass = null;
	protected String title = null;
	protected String onclick = null;
	protected String ondblclick = null;
	protected String onchange = null;
	protected String onfocus = null;
	protected String onblur = null;
	protected String onmouseover = null;
	protected String onmouseout = null;
	protected String onkeydown = null;
	protected String onkeyup = null;
	protected String onkeypress = null;
	/**
	 * Plain flags, off by default; when on, prepareOtherAttributes writes each one in the
	 * name="name" form.
	 */
	protected boolean readonly = false;
	protected boolean disabled = false;

	public String getAccesskey() {
		return accesskey;
	}

	public void setAccesskey(String accesskey) {
		this.accesskey = accesskey;
	}

	public String getTabindex() {
		return tabindex;
	}

	public void setTabindex(String tabindex) {
		this.tabindex = tabindex;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getOnclick() {
		return onclick;
	}

	public void setOnclick(String onclick) {
		this.onclick = onclick;
	}

	public String getOndblclick() {
		return ondblclick;
	}

	public void setOndblclick(String ondblclick) {
		this.ondblclick = ondblclick;
	}

	public String getOnchange() {
		return onchange;
	}

	public void setOnchange(String onchange) {
		this.onchange = onchange;
	}

	public String getOnfocus() {
		return onfocus;
	}

	public void setOnfocus(String onfocus) {
		this.onfocus = onfocus;
	}

	public String getOnblur() {
		return onblur;
	}

	public void setOnblur(String onblur) {
		this.onblur = onblur;
	}

	public String getOnmouseover() {
		return onmouseover;
	}

	public void setOnmouseover(String onmouseover) {
		this.onmouseover = onmouseover;
	}

	public String getOnmouseout() {
		return onmouseout;
	}

	public void setOnmouseout(String onmouseout) {
		this.onmouseout = onmouseout;
	}

	public String getOnkeydown() {
		return onkeydown;
	}

	public void setOnkeydown(String onkeydown) {
		this.onkeydown = onkeydown;
	}

	public String getOnkeyup() {
		return onkeyup;
	}

	public void setOnkeyup(String onkeyup) {
		this.onkeyup = onkeyup;
	}

	public String getOnkeypress() {
		return onkeypress;
	}

	public void setOnkeypress(String onkeypress) {
		this.onkeypress = onkeypress;
	}

	public void setReadonly(boolean readonly) {
		this.readonly = readonly;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	/**
	 * Appends one attribute with a leading space and the value's string form in double quotes, and
	 * writes nothing for null; for example name "title" and value "Save" add title="Save".
	 */
	protected void prepareAttribute(StringBuffer buff, String name, Object value) {
		if (value != null) {
			buff.append(" ").append(name).append("=\"").append(value).append("\"");
		}
	}

	/**
	 * Writes style, class and title in that fixed order; styleClass comes out as the HTML class
	 * attribute.
	 */
	protected void prepareStyles(StringBuffer buff) {
		prepareAttribute(buff, "style", style);
		prepareAttribute(buff, "class", styleClass);
		prepareAttribute(buff, "title", title);
	}

	/**
	 * Reads each handler through its getter rather than the field, so a subclass that overrides a
	 * getter changes what is written.
	 */
	protected void prepareEventHandlers(StringBuffer buff) {
		prepareAttribute(buff, "onclick", getOnclick());
		prepareAttribute(buff, "ondblclick", getOndblclick());
		prepareAttribute(buff, "onchange", getOnchange());
		prepareAttribute(buff, "onfocus", getOnfocus());
		prepareAttribute(buff, "onblur", getOnblur());
		prepareAttribute(buff, "onmouseover", getOnmouseover());
		prepareAttribute(buff, "onmouseout", getOnmouseout());
		prepareAttribute(buff, "onkeydown", getOnkeydown());
		prepareAttribute(buff, "onkeyup", getOnkeyup());
		prepareAttribute(buff, "onkeypress", getOnkeypress());
	}

	/**
	 * Only true flags produce output; with both on the result is readonly="readonly"
	 * disabled="disabled", in that order.
	 */
	protected void prepareOtherAttributes(StringBuffer buff) {
		if (readonly) {
			buff.append(" readonly=\"readonly\"");
		}
		if (disabled) {
			buff.append(" disabled=\"disabled\"");
		}
	}

	/**
	 * Ends the opening tag: "/>" for an element without body, ">" when content and a closing tag
	 * follow.
	 */
	protected void prepareElementClose(StringBuffer buff, boolean empty) {
		buff.append(empty ? "/>" : ">");
	}

	/**
	 * Runs the parent's release first, then resets each field to its declared initial value, so
	 * values from one use of the tag never carry into the next.
	 */
	public void release() {
		super.release();
		accesskey = null;
		tabindex = null;
		style = null;
		styleClass = null;
		title = null;
		onclick = null;
		ondblclick = null;
		onchange = null;
		onfocus = null;
		onblur = null;
		onmouseover = null;
		onmouseout = null;
		onkeydown = null;
		onkeyup = null;
		onkeypress = null;
		readonly = false;
		disabled = false;
	}
}
