/*
 * Renders a whole form from a DynaUIForm taken from request scope, without using the tag body.
 * doStartTag writes the form start, styles and scripts, then one table row per HtmlUI in the
 * form's iterator. It shares the UI context's validation group through the page context. doEndTag
 * repeats the skip checks before closing the form and writing the end script.
 */
package com.valvabex.webframework.taglib.html;

import com.valvabex.webframework.Globals;
import com.valvabex.webframework.struts.DynaUIForm;
import com.valvabex.webframework.taglib.ScriptPath;
import com.valvabex.webframework.ui.UIContext;
import com.valvabex.webframework.ui.UIContextManager;
import com.valvabex.webframework.ui.html.Button;
import com.valvabex.webframework.ui.html.Hidden;
import com.valvabex.webframework.ui.html.HtmlUI;
import com.valvabex.webframework.ui.html.Input;
import com.valvabex.webframework.util.TagUtil;

import java.util.Iterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

public class DynaFormTag extends FormTag {

	/**
	 * setTagParmeter runs before lookup so attributes from a registered UI control are applied
	 * first. The form bean is read from request scope under beanName after lookup.
	 */
	public int doStartTag() throws JspException {
		setTagParmeter();
		lookup();
		DynaUIForm duf = (DynaUIForm) pageContext.getAttribute(beanName,
				PageContext.REQUEST_SCOPE);
		if (duf == null || !visible) {
			return SKIP_BODY;
		}

		isRender = false;
		UIContext ui = UIContextManager.getContext();
		// Multipart encoding is chosen when the UI context already has the upload script
		// registered. FormTag uses its own upload flag for this instead.
		if (ui.matchScriptPath(ScriptPath.UPLOAD)) {
			setEnctype("multipart/form-data");
			isRender = true;
		}
		TagUtil.write(pageContext, ui.renderCssPath());
		TagUtil.linkCommonJavaScript(pageContext);
		TagUtil.write(pageContext, ui.renderScriptPath());
		renderForm();

		if (isRender) {
			TagUtil.write(pageContext, this.renderBegin());
		}

		// 控件的认证(Input.doValidate)加入UI上下文的认证组, 表单输出的就是这一组
		validateGroup = ui.getValidateGroup();
		validateGroup.setFormName(this.beanName);
		pageContext.setAttribute(
				Globals.FORM_VALIDATEGROUP_KEY, validateGroup);
		Iterator it = duf.iterator();
		StringBuffer sb = new StringBuffer("<table width=\"100%\">");
		while (it.hasNext()) {
			HtmlUI obj = (HtmlUI) it.next();
			// Input controls get a label cell and a control cell. Hidden inputs sit in an
			// invisible row, and buttons get a blank label. Any other HtmlUI spans both columns.
			if (obj instanceof Input) {
				sb.append("<tr");
				if (obj instanceof Hidden) {
					sb.append(" style=\"display:none\"");
				}
				sb.append(">\n");
				sb.append("<td>");
				if (obj instanceof Button) {
					sb.append("&nbsp;");
				} else {
					sb.append(obj.getTitle());
				}
				sb.append("</td>\n");
				sb.append("<td>").append(obj).append("</td>\n");
			} else {
				sb.append("<tr>\n");
				sb.append("<td colspan=\"2\">").append(obj).append("</td>\n");
			}
			sb.append("</tr>\n");
		}
		sb.append("</table>");
		TagUtil.write(pageContext, sb.toString());
		return SKIP_BODY;
	}

	public int doEndTag() throws JspException {
		// Repeats the doStartTag conditions, so no closing markup is written for a form whose
		// start was skipped.
		if (!visible || pageContext.getAttribute(beanName,
				PageContext.REQUEST_SCOPE) == null) {
			return EVAL_PAGE;
		}
		superEnd();

		if (isRender || validateGroup.count() > 0) {
			TagUtil.write(pageContext, this.renderEnd());
		}
		return EVAL_PAGE;
	}

}
