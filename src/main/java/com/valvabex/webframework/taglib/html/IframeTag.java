/*
 * Renders an iframe element from its tag attributes. The src may contain numbered placeholders
 * that are filled from values named in refs. The result is written in doBeginTag, and the body is
 * skipped.
 */
package com.valvabex.webframework.taglib.html;

import com.valvabex.webframework.taglib.UITag;
import com.valvabex.webframework.util.StringUtil;
import com.valvabex.webframework.util.TagUtil;

import java.util.regex.Matcher;

import javax.servlet.jsp.JspException;

public class IframeTag extends UITag {

	private String align;
	private String frameName;
	private int frameborder;
	private String width = "100%";
	private String height = "100%";
	private String scrolling = "auto";
	private int marginheight;
	private int marginwidth;
	private String src;
	private String refs;

	public String getRefs() {
		return refs;
	}

	public void setRefs(String refs) {
		this.refs = refs;
	}

	public String getSrc() {
		return src;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	public int doBeginTag() throws JspException {
		TagUtil.write(pageContext, this.render());
		return SKIP_BODY;
	}

	/**
	 * Attributes are appended in a fixed order. Numeric ones default to 0, and width and height
	 * default to "100%".
	 */
	public String render() throws JspException {
		StringBuffer frameTag = new StringBuffer("<iframe");
		frameTag.append(" name=\"").append(frameName).append("\" frameborder=\"").append(
				frameborder).append("\" width=\"").append(width).append(
				"\" height=\"").append(height).append("\" scrolling=\"").append(
				scrolling).append("\" marginheight=\"").append(marginheight)
				.append("\" marginwidth=\"").append(marginwidth).append("\"");
		if (this.src != null) {
			String src = this.src;
			// refs is split on commas, and each placeholder {i} is replaced by the text value of
			// the i-th ref. With src "/view.do?id={0}" and refs "userId", {0} becomes the value
			// found for userId. quoteReplacement keeps any '$' or '\' in that value literal.
			if (this.refs != null && this.refs.length() > 0) {
				String[] refs = StringUtil.split(this.refs, ',');
				for (int i = 0; i < refs.length; i++) {
					src = src.replaceAll(
							"\\{" + i + "\\}", Matcher.quoteReplacement(TagUtil.findTextValue(
									pageContext, refs[i])));
				}
			}
			// The substituted src is passed through TagUtil.getLinkPath before it is written.
			frameTag.append(" src=\"").append(TagUtil.getLinkPath(pageContext,src)).append("\"");
		}
		frameTag.append("></iframe>");

		return frameTag.toString();
	}

	public int getMarginwidth() {
		return marginwidth;
	}

	public void setMarginwidth(int marginwidth) {
		this.marginwidth = marginwidth;
	}

	public String getScrolling() {
		return scrolling;
	}

	public void setScrolling(String scolling) {
		this.scrolling = scolling;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getAlign() {
		return align;
	}

	public void setAlign(String align) {
		this.align = align;
	}

	public int getFrameborder() {
		return frameborder;
	}

	public void setFrameborder(int frameborder) {
		this.frameborder = frameborder;
	}

	public String getFrameName() {
		return frameName;
	}

	public void setFrameName(String frameName) {
		this.frameName = frameName;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public int getMarginheight() {
		return marginheight;
	}

	public void setMarginheight(int marginheight) {
		this.marginheight = marginheight;
	}

}
