/*
 * Base for tags that render one input element: doBeginTag writes what render builds, and render
 * appends attributes, the value, styles, event handlers, the close and trailing markup in a fixed
 * order using inherited helpers. The value comes from the value attribute or, unless safe is set,
 * from the bean found by name, property and scope, and both are HTML-encoded.
 */
package com.valvabex.webframework.taglib.html;

import com.valvabex.webframework.util.HtmlUtil;
import com.valvabex.webframework.util.TagUtil;

import javax.servlet.jsp.JspException;

/**
 * <p>Title: Web校验框架</p>
 * <p>Description: 该类是所有表单文本框基类</p>
 * ClassName:{@link BaseFieldTag}
 */
public abstract class BaseFieldTag extends BaseInputTag {
	/**
	 * When true and no value attribute is given, the value attribute is written empty instead of
	 * being read from the bean.
	 */
	protected boolean safe;// 是否安全
	/** 允许上传类型 */
	private String accept = null;
	protected String type = null;

	public boolean isSafe() {
		return safe;
	}

	/**
	 * 设置是否安全使用。安全模式下未指定value时不从bean获取值。
	 * 
	 * @param safe
	 *            是否安全
	 */
	public void setSafe(boolean safe) {
		this.safe = safe;
	}

	@Override
	public int doBeginTag() throws JspException {
		TagUtil.write(pageContext, render());
		return SKIP_BODY;
	}

	protected String render() throws JspException {
		StringBuffer buff = new StringBuffer("<input");
		prepareAttribute(buff, "type", this.type);
		// name and id both come from prepareName, which in BaseInputTag is the property, so the
		// field's id equals its name.
		prepareAttribute(buff, "name", prepareName());
		prepareAttribute(buff, "id", prepareName());
		prepareAttribute(buff, "accesskey", getAccesskey());
		prepareAttribute(buff, "accept", getAccept());
		prepareAttribute(buff, "maxlength", getMaxlength());
		// The HTML size attribute takes the cols value, which setSize also sets.
		prepareAttribute(buff, "size", getCols());
		prepareAttribute(buff, "tabindex", getTabindex());
		// prepareValue always writes a value attribute, empty when nothing is found, so the
		// element never lacks one.
		prepareValue(buff);
		prepareOtherAttributes(buff);
		prepareStyles(buff);
		prepareEventHandlers(buff);
		prepareElementClose(buff, true);
		// Runs after the element is closed so the required marker span follows the input; when
		// require or regulation is set it also registers a Validate, which throws unless a FormTag
		// put a ValidateGroup in page scope.
		prepareAfterEndAttributes(buff);
		return buff.toString();
	}

	/**
	 * 输出value属性：优先使用value，非安全模式下从bean中获取文本
	 */
	protected void prepareValue(StringBuffer buff) throws JspException {
		buff.append(" value=\"");
		if (this.value != null) {
			buff.append(formatValue(TagUtil.findTextValue(pageContext, this.value)));
		} else if (!this.safe) {
			Object value = TagUtil.lookup(pageContext, this.name, this.property, this.scope);
			buff.append(formatValue(value));
		}
		buff.append('"');
	}

	/**
	 * 转译成HTML代码
	 * 
	 * @param obj
	 *            使用对象
	 * @return 当object = null；则本方法返回空字符串，否则其他转译后字符串
	 */
	protected String formatValue(Object obj) throws JspException {
		// A null value becomes an empty string, so the text "null" never reaches the page.
		if (obj == null) {
			return ("");
		} else {
			return (HtmlUtil.htmlEncode(obj.toString()));
		}
	}

	public String getAccept() {
		return accept;
	}

	public void setAccept(String accept) {
		this.accept = accept;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public void release() {
		super.release();
		// Clears accept after the parent resets cols, maxlength, rows and value.
		accept = null;
	}

}
