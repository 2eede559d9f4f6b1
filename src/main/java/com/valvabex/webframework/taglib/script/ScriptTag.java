/*
 * Wraps its body in a script element, writing the opening tag at the start and the closing tag
 * from doCloseTag.
 */
package com.valvabex.webframework.taglib.script;

import com.valvabex.webframework.taglib.UIBodyTag;
import com.valvabex.webframework.util.TagUtil;

import javax.servlet.jsp.JspException;

public class ScriptTag extends UIBodyTag
{
	
	public int doBeginTag() throws JspException {
		TagUtil.write(pageContext,"<script language=\"javascript\">\n");
		// The body is written straight to the page, so statements from nested script tags end up
		// inside the element.
		return EVAL_BODY_INCLUDE;
	}

	public int doCloseTag() throws JspException {
		TagUtil.write(pageContext,"</script>\n");
		return EVAL_PAGE;
	}

}
