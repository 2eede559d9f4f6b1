/*
 * Extends the Struts form tag with a visibility switch, upload support and a validation group that
 * inner field tags can reach through the page context. Attributes can come from a UI control
 * stored on the request. These are applied at start and reset when the handler gets a new page
 * context. doStartTag writes the form element and publishes the group. doEndTag closes the form
 * and, when there are validations or an upload, writes a script block containing the validation
 * and upload code.
 */
package com.valvabex.webframework.taglib.html;

import com.valvabex.webframework.Globals;
import com.valvabex.webframework.core.html.js.ValidateGroup;
import com.valvabex.webframework.core.ui.base.UIControlImpl;
import com.valvabex.webframework.taglib.ScriptPath;
import com.valvabex.webframework.util.TagUtil;

import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

import org.apache.struts.taglib.html.Constants;
import org.apache.struts.util.ResponseUtils;

public class FormTag extends org.apache.struts.taglib.html.FormTag {
	/**
	 * Requests multipart encoding and the upload script when true.
	 */
	private boolean upload = false;

	protected ValidateGroup validateGroup = new ValidateGroup();
	protected boolean isRender = false;
	private Map attributes = null;
	protected boolean visible = true;

	public String getUi() {
		return ui;
	}

	public void setUi(String ui) {
		this.ui = ui;
	}

	private String ui;

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isUpload() {
		return upload;
	}

	public void setUpload(boolean upload) {
		this.upload = upload;
	}

	/**
	 * Looks up the request attribute named Globals.WEB_UI_KEY followed by ui. When found, it
	 * copies that control's attributes onto this tag and keeps them in attributes for the later
	 * reset.
	 */
	protected void setTagParmeter() {
		if (ui != null) {
			StringBuffer sb = new StringBuffer();
			sb.append(Globals.WEB_UI_KEY).append(ui);
			UIControlImpl ctrl = (UIControlImpl) pageContext.getRequest()
					.getAttribute(sb.toString());
			if (ctrl != null) {
				attributes = ctrl.getAttributes();
				TagUtil.setTagParmeter(this, attributes);
			}
		}
	}

	/**
	 * A reused handler first undoes the attributes applied from a UI control on its previous use.
	 * attributes is then cleared so the next reset does nothing until setTagParmeter runs again.
	 */
	public void setPageContext(PageContext pageContext) {
		super.setPageContext(pageContext);
		TagUtil.resetTagParmeter(this, attributes);
		attributes = null;
	}

	public int doStartTag() throws JspException {
		setTagParmeter();
		// Visibility is checked after setTagParmeter, so a UI control's attributes can hide the
		// form.
		if (!visible) {
			return SKIP_BODY;
		}
		lookup();

		isRender = false;
		if (isUpload()) {
			setEnctype("multipart/form-data");
			isRender = true;
			TagUtil.linkJavaScript(pageContext,
					ScriptPath.UPLOAD);
		}
		renderForm();
		if (isRender) {
			TagUtil.write(pageContext, this.renderBegin());
		}
		// The group is published under FORM_VALIDATEGROUP_KEY before the body is evaluated, so
		// field tags inside the body can add their validations to it.
		validateGroup.setFormName(this.beanName);
		pageContext.setAttribute(
				Globals.FORM_VALIDATEGROUP_KEY, validateGroup);
		return EVAL_BODY_INCLUDE;
	}

	protected void renderForm() throws JspException {
		StringBuffer results = new StringBuffer();
		results.append(this.renderFormStartElement());
		results.append(this.renderToken());
		ResponseUtils.write(pageContext, results.toString());

		// The form is stored in request scope under the Struts form key before initFormBean runs.
		pageContext.setAttribute(Constants.FORM_KEY, this,
				PageContext.REQUEST_SCOPE);
		this.initFormBean();
	}

	/**
	 * Returns an empty string here. Subclasses can override it to write markup right after the
	 * form start when isRender is set.
	 */
	protected String renderBegin() {
		StringBuffer sb = new StringBuffer();
		return sb.toString();
	}

	protected void superEnd() throws JspException {
		super.doEndTag();
	}

	public int doEndTag() throws JspException {
		if (!visible) {
			return EVAL_PAGE;
		}
		superEnd();
		// Any collected validation forces the end script to be written and links the validation
		// script.
		if (this.validateGroup.count() > 0) {
			isRender = true;
			TagUtil.linkJavaScript(pageContext,
					ScriptPath.VALIDATE);
		}
		if (isRender) {
			TagUtil.write(pageContext, this.renderEnd());
		}
		return EVAL_PAGE;
	}

	protected String renderEnd() {
		StringBuffer sb = new StringBuffer();
		this.renderJs(sb);
		return sb.toString();
	}

	protected void renderJs(StringBuffer sb) {
		sb.append("\r\n<script language=\"JavaScript\" type=\"text/JavaScript\">\r\n");
		this.renderValidateJs(sb);
		this.renderUploadJs(sb);
		sb.append("\r\n</script>");
	}

	/**
	 * Uses the current time in milliseconds as a name suffix. For example, n = 123 declares
	 * upload_123 = new UploadProcess("123"), binds it to the form named beanName, and calls
	 * toHtml.
	 */
	protected void renderUploadJs(StringBuffer sb) {
		if (this.isUpload()) {
			String n = String.valueOf(System.currentTimeMillis());
			sb.append("var upload_").append(n).append("=new UploadProcess(\"")
					.append(n).append("\");\r\n").append("upload_").append(n)
					.append(".bindEvent('").append(beanName)
					.append("');\r\n").append("upload_").append(n).append(
							".toHtml();");
		}
	}

	protected void renderValidateJs(StringBuffer sb) {
		if (this.validateGroup.count() > 0) {
			sb.append(this.validateGroup.toString());
		}
	}
}
