/*
 * Plain class with only a no-argument constructor; it extends no tag class.
 */
package com.valvabex.webframework.taglib.ctrl;

public class ToolBarTag {

	public ToolBarTag() {
		super();
	}
}
