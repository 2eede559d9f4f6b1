/*
 * Adds JSP body-tag support to UITag by keeping the BodyContent the container supplies. By default
 * nothing happens at body start, and the body is evaluated once, because doAfterBody returns
 * SKIP_BODY.
 */
package com.valvabex.webframework.taglib;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;

/**
 * 支持标签体的UI标签基类
 */
public class UIBodyTag extends UITag implements BodyTag {
	protected BodyContent bodyContent = null;

	public void setBodyContent(BodyContent bodyContent) {
		this.bodyContent = bodyContent;
	}

	public void doInitBody() throws JspException {
	}

	public int doAfterBody() throws JspException {
		return SKIP_BODY;
	}

	public void release() {
		super.release();
		// Cleared after the parent's release, so a reused tag instance does not keep the previous
		// body.
		bodyContent = null;
	}
}
