/*
 * Renders a checkbox input whose checked state comes from comparing its resolved value with the
 * bean value found by name, property and scope; an array bean value checks it when any element
 * matches. Label text, resolved through TagUtil.findTextValue, is appended after the closed
 * element. The constructor sets the type to checkbox and a protected setter can change it.
 */
package com.valvabex.webframework.taglib.html;

import com.valvabex.webframework.util.TagUtil;

import java.lang.reflect.Array;

import javax.servlet.jsp.JspException;

/**
 * <p>Title: Web校验框架</p>
 * <p>Description: 该类表示单选checkbox,checked根据值自动判断</p>
 * ClassName:{@link CheckboxTag}
 */
public class CheckboxTag extends BaseHandlerTag {
	/**
	 * Written as the HTML type attribute; set by the constructor, not by a public tag attribute.
	 */
	private String type = null;
	/** 允许上传类型 */
	private String accept = null;
	private String value;
	private String label;

	public String getLabel() {
		return label;
	}

	/**
	 * 设置标签属性，显示在HTML中控件的右边。
	 * <p>
	 * 输出时通过以下方式取得显示文本：
	 * </p>
	 * <pre>
	 * TagUtil.findTextValue(pageContext, label);
	 * </pre>
	 * 
	 * @param label
	 *            可以是传递给标签的标签属性。
	 */
	public void setLabel(final String label) {
		this.label = label;
	}

	/**
	 * 返回HTML中此单选框组件的 Value（设置值）属性。
	 * 
	 * @return Value（设置值）属性
	 */
	public String getValue() {
		return value;
	}

	/**
	 * 设置HTML中此单选框组件的 Value（设置值）属性。
	 * <p>
	 * 输出时通过以下方式取得实际值：
	 * </p>
	 * <pre>
	 * TagUtil.findTextValue(pageContext, value);
	 * </pre>
	 * 
	 * @param value
	 *            HTML 属性应设置成此单选框的 Value（设置值）属性。
	 */
	public void setValue(final String value) {
		this.value = value;
	}

	public CheckboxTag() {
		super();
		setType("checkbox");
	}

	/**
	 * 生成默认取值
	 */
	public int doBeginTag() throws JspException {
		TagUtil.write(pageContext, render());
		return SKIP_BODY;
	}

	protected String render() throws JspException {
		// No id attribute is written, unlike BaseFieldTag; only name, taken from property,
		// identifies the control.
		StringBuffer buff = new StringBuffer("<");
		buff.append("input");
		prepareAttribute(buff, "type", this.type);
		prepareAttribute(buff, "name", prepareName());
		prepareAttribute(buff, "accesskey", getAccesskey());
		prepareAttribute(buff, "accept", getAccept());
		prepareAttribute(buff, "tabindex", getTabindex());
		prepareValue(buff);
		prepareOtherAttributes(buff);
		prepareStyles(buff);
		prepareEventHandlers(buff);
		prepareElementClose(buff, true);
		// 显示控件标签
		prepareLabel(buff);
		return buff.toString();
	}

	/**
	 * 按照指定的 key，将控件标签添加到输出页面。
	 * 
	 * @param buff
	 *            单选框组件的控件标签
	 * @throws JspException
	 *             如果 key 不存在
	 */
	protected void prepareLabel(StringBuffer buff) throws JspException {
		// Without a label nothing follows the input.
		if (label != null) {
			// 用TagUtil查询到设置的Key，即控件标签的实际字符串
			buff.append(TagUtil.findTextValue(this.pageContext, label));
		}
	}

	/**
	 * 输出value，并判断是否为checked状态.
	 */
	protected void prepareValue(StringBuffer buff) throws JspException {
		// The resolved value is written as is, without the HTML encoding BaseFieldTag applies.
		String value = TagUtil.findTextValue(this.pageContext, this.value);
		buff.append(" value=\"").append(value).append("\"");
		// A null bean value leaves the box unchecked.
		Object obj = TagUtil.lookup(pageContext, name, property, scope);
		if (obj != null) {
			boolean checked = false;
			// Example: a bean value String[]{"a","b"} with value "b" matches on the second element
			// and stops the loop; primitive array elements compare through their wrapper's
			// toString, so int 3 matches "3".
			if (obj.getClass().isArray()) {
				for (int i = 0; i < Array.getLength(obj); i++) {
					checked = Array.get(obj, i).toString().equals(value);
					if (checked) {
						break;
					}
				}
			} else {
				// Any other object compares by toString, so Integer 5 checks a box whose value is
				// "5".
				checked = obj.toString().equals(value);
			}
			if (checked) {
				buff.append(" checked=\"checked\"");
			}
		}
	}

	protected String prepareName() {
		return property;
	}

	protected void setType(String type) {
		this.type = type;
	}

	protected String getType() {
		return this.type;
	}

	protected String getAccept() {
		return accept;
	}

	protected void setAccept(String accept) {
		this.accept = accept;
	}

}
