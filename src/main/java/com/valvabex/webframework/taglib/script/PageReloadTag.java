/*
 * Emits a script statement that declares the variable named by var as a new PageReload for the
 * target, inside a ScriptTag.
 */
package com.valvabex.webframework.taglib.script;

import com.valvabex.webframework.util.TagUtil;

import javax.servlet.jsp.JspException;

public class PageReloadTag extends BaseScriptTag
{

	private String target;

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public int doBeginTag() throws JspException {

		check();
		StringBuffer s = new StringBuffer();
		// Both values are written unquoted: var r and target 'main' give var r=new
		// PageReload('main');
		s.append("var ").append(var).append("=new PageReload(").append(target).append(");");
		TagUtil.write(pageContext, s.toString());
		return super.doBeginTag();
	}

}
