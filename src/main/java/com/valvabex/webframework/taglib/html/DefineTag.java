/*
 * Stores a value in page scope under the tag's id. The value is either an evaluated expression
 * from the value attribute or a lookup of name/property/scope.
 */
package com.valvabex.webframework.taglib.html;

import com.valvabex.webframework.taglib.UITag;
import com.valvabex.webframework.util.TagUtil;

import javax.servlet.jsp.JspException;

public class DefineTag extends UITag {

	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Uses the two-argument setAttribute, so the result goes to page scope. A null lookup result
	 * is passed through as is.
	 */
	public int doBeginTag() throws JspException {
		if (value != null) {
			pageContext
					.setAttribute(this.id, TagUtil.findObjectValue(pageContext,
							value));
		} else {
			pageContext.setAttribute(this.id, TagUtil.lookup(pageContext,
					name, property, scope));
		}
		return SKIP_BODY;
	}

	public void release() {
		super.release();
		// Clears value so a reused handler does not keep the previous expression.
		value = null;
	}
}
