/*
 * Renders a hidden input by setting the field type to "hidden" in the constructor.
 */
package com.valvabex.webframework.taglib.html;

public class HiddenTag extends BaseFieldTag {
	public HiddenTag() {
		super();
		type = "hidden";
	}
}
