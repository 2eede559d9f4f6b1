/*
 * Menu, var and root strings passed to MenuRender.render alongside the node list and
 * configuration.
 */
package com.valvabex.webframework.core.menu;

/**
 * 提供菜单的类型信息
 * 
 */
public interface MenuArgs {

	public String getMenu();

	public void setMenu(String menu);

	public String getVar();

	public void setVar(String var);

	public String getRoot();

	public void setRoot(String root);
}
