/*
 * Control template for fixed text: view mode and edit mode both write the same string, unchanged,
 * to the context.
 */
package com.valvabex.webframework.core.template.ctrl;

import com.valvabex.webframework.core.wrapper.HttpContextWrapper;

public class StringTemplate implements ControlTemplate {
	private String text;
	public StringTemplate(String text) {
		this.text = text;
	}
	public void doView(HttpContextWrapper hc) throws Exception {
		hc.write(text);
	}
	public void doEdit(HttpContextWrapper hc) throws Exception {
		hc.write(text);
	}
}
