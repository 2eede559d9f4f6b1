/*
 * Password input: editing emits the inherited input tag with type password, while viewing writes
 * fixed asterisks and never evaluates the value.
 */
package com.valvabex.webframework.core.template.ctrl;

import com.valvabex.webframework.core.wrapper.HttpContextWrapper;

public class PasswordTemplate extends TextBoxTemplate {
	public PasswordTemplate() {
		super();
		setType("password");
	}
	public void doView(HttpContextWrapper hc) throws Exception {
		StringBuffer sb = new StringBuffer();
		sb.append("******");
		hc.write(sb);
	}
}
