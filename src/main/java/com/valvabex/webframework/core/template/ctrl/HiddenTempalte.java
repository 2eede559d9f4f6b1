/*
 * Hidden form field: edit mode reuses the text box input with type hidden, while view mode writes
 * nothing.
 */
package com.valvabex.webframework.core.template.ctrl;

import com.valvabex.webframework.core.wrapper.HttpContextWrapper;

public class HiddenTempalte extends TextBoxTemplate implements ControlTemplate {
	public HiddenTempalte() {
		setType("hidden");
	}
	public void doView(HttpContextWrapper hc) throws Exception {
		
	}
}
