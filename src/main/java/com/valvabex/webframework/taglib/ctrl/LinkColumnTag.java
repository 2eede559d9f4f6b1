/*
 * Data-grid column that renders each cell as an anchor whose URL comes from urlFormat filled with
 * values read from the row. linkFields names the row fields, findUrlFields turns them into
 * strings, and TagUtil.urlFormat builds the URL. In dialog mode the href holds whatever
 * HtmlUtil.winOpen writes for that URL, target and window options instead of the bare URL.
 * Subclasses such as ImageColumnTag reuse findUrlFields and the protected fields.
 */
package com.valvabex.webframework.taglib.ctrl;

import com.valvabex.webframework.util.HtmlUtil;
import com.valvabex.webframework.util.TagUtil;

import javax.servlet.jsp.JspException;

public class LinkColumnTag extends DataColumnTag {
	/**
	 * Comma-separated row field names whose values fill urlFormat in order.
	 */
	protected String linkFields;
	protected String target;
	protected String urlFormat;
	protected String linkClass;
	/**
	 * When true, the href is produced by winOpen from the dialog size and flags below, and no
	 * target attribute is written.
	 */
	private boolean dialog;
	private String dialogWidth;
	private String dialogHeight;
	private boolean dialogResizable;
	private boolean dialogScrollbars;

	public boolean isDialog() {
		return dialog;
	}

	public void setDialog(boolean dialog) {
		this.dialog = dialog;
	}

	public String getDialogHeight() {
		return dialogHeight;
	}

	public void setDialogHeight(String dialogHeight) {
		this.dialogHeight = dialogHeight;
	}

	public boolean isDialogResizable() {
		return dialogResizable;
	}

	public void setDialogResizable(boolean dialogResizable) {
		this.dialogResizable = dialogResizable;
	}

	public boolean isDialogScrollbars() {
		return dialogScrollbars;
	}

	public void setDialogScrollbars(boolean dialogScrollbars) {
		this.dialogScrollbars = dialogScrollbars;
	}

	public String getDialogWidth() {
		return dialogWidth;
	}

	public void setDialogWidth(String dialogWidth) {
		this.dialogWidth = dialogWidth;
	}

	/**
	 * Both branches escape the href, so quotes or ampersands in the URL or in the generated text
	 * cannot break the attribute.
	 */
	protected void renderValue(Object data, Object row, StringBuffer html)
			throws JspException {
		String[] fields = findUrlFields(row);
		html.append("<a href=\"");
		if(dialog){
			StringBuffer link = new StringBuffer();
			HtmlUtil.winOpen(link, target, TagUtil.urlFormat(pageContext, urlFormat, fields), dialogWidth, dialogHeight, dialogResizable, dialogScrollbars);
			html.append(escapeAttribute(link.toString()));
		}else{
			html.append(escapeAttribute(TagUtil.urlFormat(pageContext, urlFormat, fields)));
		}
		html.append("\"");
		if (linkClass != null)
			html.append(" class=\"").append(linkClass).append("\"");
		// No target attribute in dialog mode, where target is already passed to winOpen, nor when
		// no target is set.
		if (!dialog && target != null)
			html.append(" target=\"").append(target).append("\"");
		// The link text is the cell value passed through formatValue.
		html.append(">").append(formatValue(data.toString())).append("</a>");
	}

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

	/**
	 * Splits linkFields on commas without trimming, so "id, name" looks up " name" with its
	 * leading space. Each value goes through String.valueOf, so a missing value becomes the text
	 * "null". With linkFields "id,code" the result has two entries in that order, and with no
	 * linkFields it is an empty array.
	 */
	public String[] findUrlFields(Object row) throws JspException {
		if (linkFields == null)
			return new String[0];
		String fields[] = linkFields.split(",");
		String val[] = new String[fields.length];
		for (int i = 0; i < val.length; i++) {
			val[i] = String.valueOf(findFieldValue(row, fields[i]));
		}
		return val;
	}

	public String getLinkClass() {
		return linkClass;
	}

	public void setLinkClass(String linkClass) {
		this.linkClass = linkClass;
	}

	public String getLinkFields() {
		return linkFields;
	}

	public void setLinkFields(String linkFields) {
		this.linkFields = linkFields;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getUrlFormat() {
		return urlFormat;
	}

	public void setUrlFormat(String urlFormat) {
		this.urlFormat = urlFormat;
	}
}
