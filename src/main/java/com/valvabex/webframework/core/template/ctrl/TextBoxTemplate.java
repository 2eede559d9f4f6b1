package com.valvabex.webframework.core.template.ctrl;

import com.valvabex.webframework.core.template.bean.BeanTemplate;
import com.valvabex.webframework.core.wrapper.HttpContextWrapper;
import com.valvabex.webframework.util.HtmlUtil;

public class TextBoxTemplate implements ControlTemplate {
	protected String name;
	protected BeanTemplate value;
	protected BeanTemplate size;
	protected BeanTemplate style;
	protected BeanTemplate event;

	/**
 * Gets the event.
 * @return Returns a BeanTemplate
 */
public BeanTemplate getEvent() {
	return event;
}
/**
 * Sets the event.
 * @param event The event to set
 */
public void setEvent(BeanTemplate event) {
	this.event = event;
}
		protected String type="text";
	public TextBoxTemplate() {
		super();
	}
	/**
	 * @return Returns the name.
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name The name to set.
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return Returns the size.
	 */
	public BeanTemplate getSize() {
		return size;
	}
	/**
	 * @param size The size to set.
	 */
	public void setSize(BeanTemplate size) {
		this.size = size;
	}
	/**
	 * @return Returns the style.
	 */
	public BeanTemplate getStyle() {
		return style;
	}
	/**
	 * @param style The style to set.
	 */
	public void setStyle(BeanTemplate style) {
		this.style = style;
	}
	/**
	 * @return Returns the type.
	 */
	public String getType() {
		return type;
	}
	/**
	 * @param type The type to set.
	 */
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * @return Returns the value.
	 */
	public BeanTemplate getValue() {
		return value;
	}
	/**
	 * @param value The value to set.
	 */
	public void setValue(BeanTemplate value) {
		this.value = value;
	}
	public void doView(HttpContextWrapper hc) throws Exception {
		Object v=value.getBean(null, hc);
		StringBuffer sb = new StringBuffer();
		if(v!=null)sb.append(HtmlUtil.htmlEncode(v.toString()));
		else sb.append("&nbsp;");
		hc.write(sb);
	}
	public void doEdit(HttpContextWrapper hc) throws Exception {
		StringBuffer sb =new StringBuffer("<input type=\"").append(type).append("\" name=\"");
		sb.append(name).append("\" value=\"");
		Object v=value.getBean(null, hc);
		if(v!=null)sb.append(HtmlUtil.htmlEncode(v.toString()));
		sb.append("\"");
		if(size!=null){
			sb.append(" size=\"").append(size.getBean(null, hc)).append("\"");
		}
		if(style!=null){
			sb.append(" class=\"").append(style.getBean(null, hc)).append("\"");
		}
		if(event!=null){
			sb.append(" ").append(event.getBean(null, hc));
		}
		sb.append("/>");
		hc.write(sb);
	}
}
