/*
 * Writes a checkbox that, when clicked, calls the client-side Check.All with the forName text, the
 * checkbox itself and the handler expression, after linking the common JavaScript into the page.
 */
package com.valvabex.webframework.taglib.html;

import com.valvabex.webframework.taglib.UITag;
import com.valvabex.webframework.util.TagUtil;

import javax.servlet.jsp.JspException;

/**
 * <p>Title: Web校验框架</p>
 * <p>Description: 该类表示全选checkbox,将forName指定的对象里所有checkbox选中</p>
 * ClassName:{@link CheckAllTag}
 */
public class CheckAllTag extends UITag {
	// 目标对象
	private String forName;
	// 处理程序
	private String handler;

	public int doBeginTag() throws JspException {
		TagUtil.linkCommonJavaScript(pageContext);
		TagUtil.write(pageContext, render());
		return SKIP_BODY;
	}

	public String render() {
		StringBuffer buf = new StringBuffer();
		// Example: forName "ids" and handler "onPick" give onclick="Check.All('ids',this,onPick)";
		// handler is inserted unquoted as script, so an unset handler appears as null.
		buf.append("<input type=\"checkbox\" onclick=\"Check.All('").append(forName).append("',this,").append(handler).append(")\"/>");
		return buf.toString();
	}

	/**
	 * @return 返回 forName。
	 */
	public String getForName() {
		return forName;
	}

	/**
	 * @param forName
	 *            要设置的 forName。
	 */
	public void setForName(final String forName) {
		this.forName = forName;
	}

	/**
	 * @return 返回 handler。
	 */
	public String getHandler() {
		return handler;
	}

	/**
	 * @param handler
	 *            要设置的 handler。
	 */
	public void setHandler(final String handler) {
		this.handler = handler;
	}

}
