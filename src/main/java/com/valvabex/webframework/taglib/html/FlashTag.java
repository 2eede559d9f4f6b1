/*
 * Tag that writes a Flash object into the page in one step: the src attribute is turned into a
 * link path for the current page context, HtmlUtil.linkFlash builds the markup with the width,
 * height and transparent settings, and the result goes straight to the page output.
 */
package com.valvabex.webframework.taglib.html;

import com.valvabex.webframework.taglib.UITag;
import com.valvabex.webframework.util.HtmlUtil;
import com.valvabex.webframework.util.TagUtil;

import javax.servlet.jsp.JspException;

/**
 * <p>Title: Web校验框架</p>
 * <p>Description: 显示flash的标签</p>
 * ClassName:{@link FlashTag}
 */
public class FlashTag extends UITag {
	/**
	 * Values come from tag attributes; width and height are passed on as the strings given.
	 */
	private String src;
	private String width;
	private String height;
	private boolean transparent = false;

	public void setSrc(String src) {
		this.src = src;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public void setTransparent(boolean transparent) {
		this.transparent = transparent;
	}

	/**
	 * Returns SKIP_BODY, so any body text between the tags is never evaluated or written.
	 */
	public int doBeginTag() throws JspException {
		TagUtil.write(pageContext, HtmlUtil.linkFlash(TagUtil.getLinkPath(pageContext, src), width, height, transparent, true, true));
		return SKIP_BODY;
	}
}
