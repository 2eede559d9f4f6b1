/*
 * Writes the same script as the main menu but constructs a PopupMenu, for example
 * "PopupMenu('m',null,100);" when no root is given.
 */
package com.valvabex.webframework.core.menu.render;

import com.valvabex.webframework.core.menu.MenuArgs;

public class PopupMenuRender extends MainMenuRender {

	@Override
	protected String getMenuConstruct(MenuArgs args) {
		StringBuffer str = new StringBuffer();
		str.append("PopupMenu('").append(args.getVar()).append("',");
		if (args.getRoot() != null) {
			str.append("'").append(args.getRoot()).append("'");
		} else {
			str.append("null");
		}
		str.append(",100);");
		return str.toString();

	}
}
