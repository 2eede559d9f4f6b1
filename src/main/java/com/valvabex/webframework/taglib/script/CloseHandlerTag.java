/*
 * Emits a statement that binds the handler expression to CloseHandler, after checking that the tag
 * sits inside a ScriptTag.
 */
package com.valvabex.webframework.taglib.script;

import com.valvabex.webframework.util.TagUtil;

import javax.servlet.jsp.JspException;

public class CloseHandlerTag extends BaseScriptTag
{

	private String handler;

	public String getHandler() {
		return handler;
	}

	public void setHandler(String handler) {
		this.handler = handler;
	}

	public int doBeginTag() throws JspException {

		check();
		StringBuffer s = new StringBuffer();
		// The handler is inserted verbatim as script code, e.g. handler onClose gives
		// CloseHandler.bind(onClose);
		s.append("CloseHandler.bind(").append(handler).append(");");
		TagUtil.write(pageContext, s.toString());
		return super.doBeginTag();
	}
}
