/*
 * Renders an image-type input whose src is resolved through TagUtil.getLinkPath. When an action is
 * set, getOnclick builds a $action(...) script call from the action URL, validate, target and
 * dialog settings. That script replaces the plain onclick value for any caller of the getter.
 */
package com.valvabex.webframework.taglib.html;

import com.valvabex.webframework.util.TagUtil;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;

public class ImageBoxTag extends BaseHandlerTag {
	private String src;
	protected boolean dialog;
	protected String dialogWidth;
	protected String dialogHeight;
	protected String target;
	protected boolean dialogResizable;
	protected boolean dialogScrollbars = true;
	protected String validate;
	protected String action;

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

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

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getValidate() {
		return validate;
	}

	public void setValidate(String validate) {
		this.validate = validate;
	}

	/**
	 * The action is mapped and encoded with encodeURL. Any user onclick runs first, followed by
	 * the $action call. For example, action "/save" with validate "v1" and no target or dialog
	 * gives "$action('<url>',this.form,'v1',null);". Unset validate and target become null. The
	 * dialog arguments (true, width, height, resizable, scrollbars) are appended only when dialog
	 * is true.
	 */
	public String getOnclick() {
		if (action != null) {
			String value = ((HttpServletResponse) pageContext.getResponse())
					.encodeURL(TagUtil.getActionMappingURL(action, pageContext));
			StringBuffer sb = new StringBuffer();
			if (onclick != null) {
				sb.append(onclick).append(";");
			}
			sb.append("$action('").append(value).append("',this.form");
			if (this.validate != null) {
				sb.append(",'").append(validate).append("'");
			} else {
				sb.append(",null");
			}
			if (this.target != null) {
				sb.append(",'").append(target).append("'");
			} else {
				sb.append(",null");
			}
			if (dialog) {
				sb.append(",true,");
				if (dialogWidth != null) {
					sb.append("'").append(dialogWidth).append("'");
				} else {
					sb.append("null");
				}
				sb.append(",");
				if (dialogHeight != null) {
					sb.append("'").append(dialogHeight).append("'");
				} else {
					sb.append("null");
				}
				sb.append(",").append(dialogResizable);
				sb.append(",").append(dialogScrollbars);
			}
			sb.append(");");
			return sb.toString();
		}
		return onclick;
	}

	public int doBeginTag() throws JspException {
		TagUtil.write(pageContext, this.render());
		return SKIP_BODY;
	}

	/**
	 * Writes a self-closing input of type image. Its name comes from property, followed by
	 * accesskey, tabindex, src, styles and event handlers.
	 */
	private String render() {
		StringBuffer buff = new StringBuffer("<input");
		prepareAttribute(buff, "type", "image");
		prepareAttribute(buff, "name", property);
		prepareAttribute(buff, "accesskey", getAccesskey());
		prepareAttribute(buff, "tabindex", getTabindex());
		prepareOtherAttributes(buff);
		prepareStyles(buff);
		prepareEventHandlers(buff);
		prepareElementClose(buff, true);
		return buff.toString();
	}

	/**
	 * Only the src attribute is written here. A null src is still passed to getLinkPath.
	 */
	protected void prepareOtherAttributes(StringBuffer buff) {
		buff.append(" src=\"").append(
				TagUtil.getLinkPath(pageContext, src)).append("\"");
	}

	public String getSrc() {
		return src;
	}

	public void setSrc(String src) {
		this.src = src;
	}

}
