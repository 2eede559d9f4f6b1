/*
 * Writes an applet element whose source path may contain {0}, replaced by the text that ref
 * resolves to; the path is made into a link by TagUtil.getLinkPath and the markup comes from
 * HtmlUtil.linkApplet with codeBase, width and height.
 */
package com.valvabex.webframework.taglib.html;

import com.valvabex.webframework.taglib.UITag;
import com.valvabex.webframework.util.HtmlUtil;
import com.valvabex.webframework.util.TagUtil;

import javax.servlet.jsp.JspException;

/**
 * <p>Title: Web校验框架</p>
 * <p>Description: 输出applet元素，src中的{0}由ref取得的文本替换</p>
 * ClassName:{@link AppletTag}
 */
public class AppletTag extends UITag {

	/**
	 * Source path template; each {0} in it is replaced only when ref is set.
	 */
	private String src;
	private String height;
	private String width;
	private String codeBase;
	/**
	 * Key or expression resolved through TagUtil.findTextValue to get the text that fills {0} in
	 * src.
	 */
	private String ref;

	public String getRef() {
		return ref;
	}

	public void setRef(String ref) {
		this.ref = ref;
	}

	protected String getCodeBase() {
		return codeBase;
	}

	public void setCodeBase(String codeBase) {
		this.codeBase = codeBase;
	}

	protected String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	protected String getSrc() {
		return src;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	protected String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public int doBeginTag() throws JspException {
		final String refValue;
		// With no ref, src is used as given, so any {0} in it stays literal.
		if (this.ref == null) {
			refValue = this.src;
		} else {
			String ref = TagUtil.findTextValue(this.pageContext, this.ref);
			// Example: src "/applets/{0}.jar" and ref text "chart" give "/applets/chart.jar";
			// replaceAll reads a $ or backslash in the resolved text as a group reference or
			// escape.
			refValue = src.replaceAll("\\{0\\}", ref);
		}
		final String linkPath = TagUtil.getLinkPath(this.pageContext, refValue);
		TagUtil.write(pageContext, HtmlUtil.linkApplet(linkPath, codeBase, width, height));
		return SKIP_BODY;
	}

}
