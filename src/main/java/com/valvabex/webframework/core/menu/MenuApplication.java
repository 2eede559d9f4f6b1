/*
 * Pairs one menu's configuration with the data manager that supplies its nodes; MenuContext keeps
 * one of these per menu name.
 */
package com.valvabex.webframework.core.menu;

import com.valvabex.webframework.core.menu.config.MenuConfig;

/**
 * 封装一个应用的对象
 * <p>服务于某一个应用的所有委托均在这个接口中体现</p>
 * 
 */
public interface MenuApplication {
	
	/**
	 * 获取数据管理类
	 * @return
	 */
	public MenuDataManager getDataManager();

	public MenuConfig getConfig();
}
