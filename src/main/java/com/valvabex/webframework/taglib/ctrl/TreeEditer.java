/*
 * Plain class with only a no-argument constructor; it extends no tag class.
 */
package com.valvabex.webframework.taglib.ctrl;

//TODO:补充
public class TreeEditer {

	public TreeEditer() {
		super();
	}
}
