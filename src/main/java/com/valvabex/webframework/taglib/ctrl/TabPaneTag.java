/*
 * Container for TabItemTag children. It opens a table with a navigation cell and a body cell, and
 * the items write their bodies inside it, using ui and count for their ids. The closing step ends
 * the table and writes a script that creates a TablePane for ui, which builds the tabs.
 */
package com.valvabex.webframework.taglib.ctrl;

import com.valvabex.webframework.taglib.ScriptPath;
import com.valvabex.webframework.taglib.UIBodyTag;
import com.valvabex.webframework.util.HtmlUtil;
import com.valvabex.webframework.util.TagUtil;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

public class TabPaneTag extends UIBodyTag {
	private String position = "top";
	private boolean vertical;
	/**
	 * Number of items written so far; each TabItemTag reads it for its id and then increments it.
	 */
	protected int count;

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public int doBeginTag() throws JspException {
		// Reset so that a reused instance numbers its items from zero again.
		count = 0;
		TagUtil.linkJavaScript(pageContext, ScriptPath.TAB_PANE);
		TagUtil.write(pageContext, renderBegin());
		return Tag.EVAL_BODY_INCLUDE;
	}

	public String renderBegin() {
		StringBuffer html = new StringBuffer();
		html.append(
				"<table id=\"").append(ui).append("_tabs\" width=\"100%\" height=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n").append(
				"<tr><td id=\"").append(ui).append("_tabs_nav\">");
		// The horizontal layout ends the navigation row and starts a new one, putting the body
		// below the navigation; the vertical branch keeps both in one row.
		if (vertical) {
			html.append("<td>");
		} else {
			html.append("</td></tr>\n<tr>");
		}
		html.append("<td class=\"tab_body\">");
		return html.toString();
	}

	public String renderEnd() {
		StringBuffer html = new StringBuffer();
		html.append("</td></tr>\n").append("</table>\n");
		// 由各页的title生成页签
		html.append(HtmlUtil.insertJavascriptText("new TablePane('" + ui + "');"));
		return html.toString();
	}

	public int doCloseTag() throws JspException {
		TagUtil.write(pageContext, renderEnd());
		return Tag.EVAL_PAGE;
	}

	
}
