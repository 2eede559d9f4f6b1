/*
 * Runs the same flow as MenuTag but renders the fetched menus through renderPopupMenu instead of
 * renderMainMenu.
 */
package com.valvabex.webframework.taglib.ctrl;

import com.valvabex.webframework.core.menu.MenuArgs;
import com.valvabex.webframework.core.menu.config.MenuConfig;
import com.valvabex.webframework.core.menu.render.MenuRenderHelper;

import java.util.List;

public class PopupMenuTag extends MenuTag {

	protected String render(List menus,MenuConfig config,MenuArgs args){
		return MenuRenderHelper.renderPopupMenu(menus, config, args);
	}
}
