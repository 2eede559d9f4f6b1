/*
 * Contract for translating a UI Control to HTML or script text and back from an XML element,
 * identified by the tag name it handles.
 */
package com.valvabex.webframework.core.ajax.ctrl;

import com.valvabex.webframework.ui.Control;

import org.dom4j.Element;

public interface ControlConverter {

	String convertToHtml(Control control);

	Control convertToControl(Element element);

	public String getTagName();

	String convertToScript(Control control);
}
