/*
 * Links Ajax client scripts into a page for one server function type. If the Ajax context has no
 * action for the type yet, the tag first registers the type with AjaxHelper. It then links the
 * base Ajax script and a generated script URL that carries the type and var.
 */
package com.valvabex.webframework.taglib.ajax;

import com.valvabex.webframework.core.ajax.AjaxConext;
import com.valvabex.webframework.core.ajax.helper.AjaxHelper;
import com.valvabex.webframework.taglib.ScriptPath;
import com.valvabex.webframework.taglib.UITag;
import com.valvabex.webframework.util.TagUtil;

import javax.servlet.jsp.JspException;

public class FunctionTag extends UITag {
	private String type;

	private String var;

	public String getVar() {
		return var;
	}

	public void setVar(String var) {
		this.var = var;
	}

	public FunctionTag() {
		super();
	}

	@Override
	public int doBeginTag() throws JspException {

		// A failed registration aborts the page with a JspException that wraps the cause.
		if (AjaxConext.getInstance().findAction(this.type) == null){
			try {
				AjaxHelper.registerFunction(this.type);
			} catch (Exception e) {
				e.printStackTrace();
				throw new JspException("初始化Ajax失败!", e);
			}
		}
		// For example type "user" and var "u" give "/services/ajax.do?type=user&id=u"; both values
		// are appended without URL encoding.
		StringBuffer url = new StringBuffer();
		url.append(ScriptPath.AJAX_SCRIPT).append("?type=").append(this.type)
				.append("&id=").append(var);
		TagUtil.linkJavaScript(pageContext, ScriptPath.AJAX);
		TagUtil.linkJavaScript(pageContext, url.toString());
		return SKIP_BODY;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
