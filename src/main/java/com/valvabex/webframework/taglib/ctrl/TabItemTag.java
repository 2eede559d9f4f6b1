package com.valvabex.webframework.taglib.ctrl;

import com.valvabex.webframework.taglib.UIBodyTag;
import com.valvabex.webframework.util.TagUtil;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import org.apache.struts.util.ResponseUtils;

public class TabItemTag extends UIBodyTag {
	private String title;
	private boolean reload;

	public boolean isReload() {
		return reload;
	}

	public void setReload(boolean reload) {
		this.reload = reload;
	}

	public int doBeginTag() throws JspException {
		TagUtil.write(pageContext, renderBegin());
		return Tag.EVAL_BODY_INCLUDE;
	}

	public int doCloseTag() throws JspException {
		// Closes the div opened in renderBegin.
		TagUtil.write(pageContext, "</div>");
		return Tag.EVAL_PAGE;
	}

	/**
	 * Opens this tab's body div with id "<pane ui>_tabs_body_<n>", where n is the pane's running
	 * count, and the title that TablePane.js turns into its tab. Only n = 0 is shown. For example,
	 * the third item of pane "main" gets "main_tabs_body_2" with display:none.
	 */
	public String renderBegin() throws JspException {
		TabPaneTag tabPane = getTabPaneTag();
		StringBuffer html = new StringBuffer();
		html.append("<div id=\"").append(tabPane.getUi()).append("_tabs_body_")
				.append(tabPane.count).append("\" title=\"").append(ResponseUtils.filter(title))
				.append("\" style=\"display:").append(
						tabPane.count == 0 ? "block" : "none").append("\">");
		// Incremented after use, so ids run 0, 1, 2 in document order.
		tabPane.count++;
		return html.toString();
	}

	/**
	 * Only a direct TabPaneTag parent is accepted; anything else throws JspException.
	 */
	public TabPaneTag getTabPaneTag() throws JspException {
		if (parentTag != null && (parentTag instanceof TabPaneTag)) {
			return (TabPaneTag) parentTag;
		}
		throw new JspException("TabItem must be undered the tag of TabPane.");
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
