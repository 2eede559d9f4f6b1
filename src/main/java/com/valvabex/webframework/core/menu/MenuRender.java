/*
 * Renders a node list into a string, using the menu's configuration and per-call MenuArgs.
 */
package com.valvabex.webframework.core.menu;

import com.valvabex.webframework.core.menu.config.MenuConfig;

import java.util.List;

/**
 * 负责渲染，把一个list渲染成字符串
 * 
 */
public interface MenuRender {

	public String render(List list,MenuConfig menuConfig,MenuArgs args);
}
