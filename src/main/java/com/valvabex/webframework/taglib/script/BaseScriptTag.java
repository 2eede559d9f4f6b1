/*
 * Base for tags that emit script statements, carrying a script variable name and a nesting check.
 */
package com.valvabex.webframework.taglib.script;

import com.valvabex.webframework.taglib.UIBodyTag;

import javax.servlet.jsp.JspException;

public class BaseScriptTag extends UIBodyTag
{
	
	protected String var;

	public String getVar() {
		return var;
	}

	public void setVar(String var) {
		this.var = var;
	}

	/**
	 * Subclasses call this first, because output outside a ScriptTag would not land inside a
	 * script element.
	 */
	protected void check() throws JspException {
		if (!(parentTag instanceof ScriptTag)) {
			throw new JspException("script-tld's Tag must be undered the ScriptTag");
		}
	}

}
