/*
 * Renders one page control to the response, once for read-only view and once for editing.
 */
package com.valvabex.webframework.core.template.ctrl;

import com.valvabex.webframework.core.wrapper.HttpContextWrapper;

public interface ControlTemplate {
	public void doView(HttpContextWrapper hc) throws Exception;
	public void doEdit(HttpContextWrapper hc) throws Exception;
}
