/*
 * Builds JavaScript that creates a WebTree from seven constructor arguments, adds one TreeNode for
 * each component, and then calls toHtml. Every node's arguments come from the shared renderNode.
 */
package com.valvabex.webframework.core.menu.render;

import com.valvabex.webframework.core.menu.MenuArgs;
import com.valvabex.webframework.core.menu.MenuRender;
import com.valvabex.webframework.core.menu.config.MenuConfig;
import com.valvabex.webframework.ui.menu.MenuComponent;

import java.util.Iterator;
import java.util.List;

/**
 * 树形菜单转换类
 */

public class TreeMenuRender implements MenuRender {

	public String render(List list, MenuConfig config, MenuArgs arg) {
		// The args must be a TreeMenuArgs; any other MenuArgs makes this cast throw
		// ClassCastException.
		TreeMenuArgs parent = (TreeMenuArgs)arg;

		StringBuffer str = new StringBuffer();
		str.append("var ").append(parent.getVar()).append("=new WebTree(");
		//var,roottitle,rootimage,root,contextmenu,lazy,menu
		//var;
		appendArg(str, parent.getVar());
		//roottitle;
		appendArg(str, parent.getRootTitle());
		//rootimage;
		appendArg(str, parent.getRootImage());
		//root;
		appendArg(str, parent.getRoot());
		//contextmenu;
		str.append(parent.getContextMenu());
		// The context menu just before this comma is written without quotes, so it lands in the
		// script as an expression. A null gives the bare text null through StringBuffer.
		str.append(",");
		//lazy;
		str.append(parent.isLazy()).append(",");
		//menu
		appendArg(str, parent.getMenu(), false);
		// The menu is the last constructor argument, which is why its appendArg call passes false
		// to leave out the trailing comma.
		str.append(");\n");
		config.getMappings();
		for (Iterator i=list.iterator();i.hasNext();) {
			MenuComponent component = (MenuComponent)i.next();
			str.append(parent.getVar()).append(".addNode(new TreeNode(");
			//生成节点参数
			MenuRenderHelper.renderNode(str, component);
			str.append("));\n");
		}
		str.append(parent.getVar()).append(".toHtml();");
		return str.toString();
	}

	private void appendArg(StringBuffer str, String arg) {
		appendArg(str, arg, true);
	}

	/**
	 * For example, "a" becomes "'a'," and null becomes "null,". Passing false drops the trailing
	 * comma.
	 */
	private void appendArg(StringBuffer str, String arg, boolean comma) {
		if (arg!=null) {
			str.append("'").append(arg).append("'");
		} else {
			str.append("null");
		}
		if (comma) {
			str.append(",");
		}
	}

}
