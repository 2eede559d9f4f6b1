/*
 * Column that shows each row's value as an image, optionally wrapped in a link. The value is
 * substituted into the src pattern, resolved to a link path and escaped. When urlFormat is set,
 * the image sits inside an anchor built from the row's link fields, as in LinkColumnTag but with
 * the image as the link body.
 */
package com.valvabex.webframework.taglib.ctrl;

import com.valvabex.webframework.util.TagUtil;

import java.util.regex.Matcher;

import javax.servlet.jsp.JspException;

public class ImageColumnTag extends LinkColumnTag {
	private String src;

	public String getSrc() {
		return src;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	/**
	 * The header uses headText, looked up as a text value, when it is set; otherwise it uses the
	 * src pattern run through urlFormat with no arguments.
	 */
	@Override
	protected void renderHeader(Object data, StringBuffer html)
			throws JspException {
		if(headText!=null){
			formatSort(html, TagUtil.findTextValue(pageContext, headText));
		}else{
			formatSort(html, TagUtil.urlFormat(pageContext, src, ""));
		}
	}

	/**
	 * The anchor is built here directly rather than through LinkColumnTag.renderValue, so the
	 * dialog settings play no part in this column.
	 */
	@Override
	protected void renderValue(Object data, Object row,
			StringBuffer html) throws JspException {
		if(urlFormat==null){
			prepareSrc(data, row, html);
		}else{
			String[] fields = findUrlFields(row);
			html.append("<a href=\"").append(escapeAttribute(TagUtil.urlFormat(pageContext, urlFormat, fields))).append("\"");
			if (linkClass != null)
				html.append(" class=\"").append(linkClass).append("\"");
			if (target != null)
				html.append(" target=\"").append(target).append("\"");
			html.append(">");
			prepareSrc(data, row, html);
			html.append("</a>");
		}
	}
	
	/**
	 * Each "{0}" in src is replaced by data.toString(), and quoteReplacement keeps any $ or \ in
	 * the value literal. For example, src "/img/{0}.gif" with data "ok" gives "/img/ok.gif" before
	 * link resolution. Both data and src must be non-null.
	 */
	protected void prepareSrc(Object data, Object row,
			StringBuffer html) throws JspException {
		String imageSrc = src.replaceAll("\\{0\\}", Matcher.quoteReplacement(data.toString()));
		html.append("<img src=\"").append(escapeAttribute(TagUtil.getLinkPath(pageContext, imageSrc))).append("\" border=\"0\"/>");
	}

	/**
	 * Replaces &, <, >, " and ' with entities so the value cannot end the quoted attribute; for
	 * example, a"b becomes a&quot;b. A null value stays null.
	 */
	private static String escapeAttribute(String value) {
		if (value == null)
			return null;
		StringBuffer sb = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
