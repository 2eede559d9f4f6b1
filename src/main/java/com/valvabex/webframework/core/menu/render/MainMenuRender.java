/*
 * Builds JavaScript that creates a client-side Menu object, adds one MenuNode for each component
 * in list order, and then calls toHtml on it. Subclasses change only the constructor call, by
 * overriding getMenuConstruct.
 */
package com.valvabex.webframework.core.menu.render;

import com.valvabex.webframework.core.menu.MenuArgs;
import com.valvabex.webframework.core.menu.MenuRender;
import com.valvabex.webframework.core.menu.config.MenuConfig;
import com.valvabex.webframework.ui.menu.MenuComponent;

import java.util.Iterator;
import java.util.List;

/**
 * 菜单主菜单转换类
 */

public class MainMenuRender implements MenuRender {

	/**
	 * For var "m" and root "r" the result is "Menu('m','r',100);". With a null root it is
	 * "Menu('m',null,100);".
	 */
	protected String getMenuConstruct(MenuArgs args) {
		StringBuffer str = new StringBuffer();
		str.append("Menu('").append(args.getVar()).append("',");
		if (args.getRoot() != null) {
			str.append("'").append(args.getRoot()).append("'");
		} else {
			str.append("null");
		}
		str.append(",100);");
		return str.toString();
	}

	public String render(List list, MenuConfig config, MenuArgs arg) {
		StringBuffer str = new StringBuffer();
		// The "new " prefix here is joined to the constructor text, so the first line reads, for
		// example, "var m=new Menu('m',null,100);".
		str.append("var ").append(arg.getVar()).append("=new ").append(getMenuConstruct(arg)).append("\n");
		config.getMappings();
		for (Iterator i = list.iterator(); i.hasNext();) {
			MenuComponent component = (MenuComponent)i.next();
			str.append(arg.getVar()).append(".addNode(new MenuNode(");

			//生成节点参数
			MenuRenderHelper.renderNode(str, component);

			str.append("));\n");
		}
		str.append(arg.getVar()).append(".toHtml();");
		return str.toString();
	}
}
