/*
 * Holds the menu configuration and the permission check that each concrete menu data manager reads
 * while it turns stored records into menu components. Both must be set through the setters before
 * any lookup runs.
 */
package com.valvabex.webframework.core.menu.data;

import com.valvabex.webframework.core.menu.config.MenuConfig;
import com.valvabex.webframework.ui.menu.MenuPermission;

/**
 * 菜单组件管理器基类,用来从存储媒介找对应的记录,并处理成菜单组件
 */

public abstract class AbstractMenuDataManager {
	
	
	protected MenuConfig config;
	protected MenuPermission permission;
	
	public MenuConfig getConfig() {
		return config;
	}
	public void setConfig(MenuConfig config) {
		this.config = config;
	}
	public MenuPermission getPermission() {
		return permission;
	}
	public void setPermission(MenuPermission permission) {
		this.permission = permission;
	}
	
	
}
