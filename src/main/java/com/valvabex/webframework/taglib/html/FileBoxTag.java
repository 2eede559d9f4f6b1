/*
 * Renders a file input by fixing the field type to "file" at construction.
 */
package com.valvabex.webframework.taglib.html;

public class FileBoxTag extends BaseFieldTag {
	public FileBoxTag() {
		super();
		setType("file");
	}
}
