/*
 * Pairs the menu configuration with its data manager as a plain bean. The setters store the
 * references as given, with no checks or defaults, so both stay null until they are set.
 */
package com.valvabex.webframework.core.menu.impl;

import com.valvabex.webframework.core.menu.MenuApplication;
import com.valvabex.webframework.core.menu.MenuDataManager;
import com.valvabex.webframework.core.menu.config.MenuConfig;

/**
 * 菜单必须条件实现类
 */

public class MenuApplicationImpl implements MenuApplication {
	
	private MenuConfig config;
	private MenuDataManager dataManager;


	public MenuConfig getConfig() {
		return config;
	}
	public void setConfig(MenuConfig config) {
		this.config = config;
	}
	public MenuDataManager getDataManager() {
		return dataManager;
	}
	public void setDataManager(MenuDataManager dataManager) {
		this.dataManager = dataManager;
	}
	
	
}
