/*
 * Gives static entry points for the three renderers, each sharing one instance made once for the
 * class. The renderers hold no fields, so one instance can serve every call. renderNode writes the
 * ten node arguments in the order listed in its own comment, and every renderer uses it.
 */
package com.valvabex.webframework.core.menu.render;

import com.valvabex.webframework.core.menu.MenuArgs;
import com.valvabex.webframework.core.menu.config.MenuConfig;
import com.valvabex.webframework.ui.menu.MenuComponent;
import com.valvabex.webframework.util.HtmlUtil;

import java.util.List;

/**
 * 菜单转换辅助类
 */

public class MenuRenderHelper {
	
	private static TreeMenuRender treemenu = new TreeMenuRender();
	private static MainMenuRender mainmenu = new MainMenuRender();
	private static PopupMenuRender popupmenu = new PopupMenuRender();

	/**
	 * 树形菜单
	 */
	public static String renderTreeMenu(List list, MenuConfig config, TreeMenuArgs parent) {
		return treemenu.render(list, config, parent);
	}
	
	/**
	 * 右键菜单
	 */
	public static String renderPopupMenu(List list, MenuConfig config, MenuArgs parent) {
		return popupmenu.render(list, config, parent);
	}
	
	/**
	 * 主菜单
	 */
	public static String renderMainMenu(List list, MenuConfig config, MenuArgs parent) {
		return mainmenu.render(list, config, parent);
	}

	/**
	 * 同一个菜单节点的生成算法
	 */
	public static void renderNode(StringBuffer str,MenuComponent component) {
		//id,parentId,rule,title,image,Action,target,childcount,discription,unwrap
		HtmlUtil.appendJsStringArg(str, component.getId());
		// The comma separators are written here between the HtmlUtil calls, so each helper call
		// writes only its one argument.
		str.append(",");
		HtmlUtil.appendJsStringArg(str, component.getParentId());
		str.append(",");
		HtmlUtil.appendJsStringArg(str, component.getRuleId());
		str.append(",");
		HtmlUtil.appendJsStringArg(str, component.getTitle());
		str.append(",");
		HtmlUtil.appendJsStringArg(str, component.getImage());
		str.append(",");
		HtmlUtil.appendJsStringArg(str, component.getAction());
		str.append(",");
		HtmlUtil.appendJsStringArg(str, component.getTarget());
		str.append(",");
		// The child count goes through String.valueOf because the number helper takes text, so a
		// count of 3 is passed as "3".
		HtmlUtil.appendJsNumberArg(str, String.valueOf(component.getChildCount()));
		str.append(",");
		HtmlUtil.appendJsStringArg(str, component.getDiscription());
		// Unwrap is appended as a bare true or false. Because it is the last argument, no comma
		// follows it.
		str.append(",").append(component.isUnwrap());
    }
}
