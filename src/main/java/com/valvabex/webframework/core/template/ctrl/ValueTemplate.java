/*
 * Writes one evaluated bean as HTML-encoded text, and edit mode renders exactly as view mode does.
 */
package com.valvabex.webframework.core.template.ctrl;

import com.valvabex.webframework.core.template.bean.BeanTemplate;
import com.valvabex.webframework.core.wrapper.HttpContextWrapper;
import com.valvabex.webframework.util.HtmlUtil;

public class ValueTemplate implements ControlTemplate {
	private BeanTemplate var;
	public ValueTemplate() {}
	public ValueTemplate(BeanTemplate var) {
		this.var = var;
	}
	protected BeanTemplate getVar() {
		return var;
	}
	protected void setVar(BeanTemplate var) {
		this.var = var;
	}
	public void doView(HttpContextWrapper hc) throws Exception {
		// String.valueOf turns a null bean into the text null rather than throwing, and that text
		// is encoded before writing.
		hc.write(HtmlUtil.htmlEncode(String.valueOf(var.getBean(null, hc))));
	}
	public void doEdit(HttpContextWrapper hc) throws Exception {
		this.doView(hc);
	}
	
}
