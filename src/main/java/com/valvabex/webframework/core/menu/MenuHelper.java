/*
 * Builds a MenuApplication from a MenuConfig, choosing the data source kind by which config
 * sections are present and asking MenuDataManagerFactory for the matching manager.
 */
package com.valvabex.webframework.core.menu;

import com.valvabex.webframework.core.menu.config.MenuConfig;
import com.valvabex.webframework.core.menu.data.MenuDataManagerFactory;
import com.valvabex.webframework.core.menu.impl.MenuApplicationImpl;

import java.net.URL;

/**
 * 菜单的辅助类
 * <p>包含创建menuapplication对象等动作</p>
 * 
 */
public class MenuHelper {

	public static  MenuApplication createMenuApplication(URL config){
		return null;
	}
	public static MenuApplication createMenuApplication(MenuConfig menuConfig){
		MenuApplicationImpl application = new MenuApplicationImpl();
		application.setConfig(menuConfig);
		// 数据来源类型：0 javabean，1 jdbc，2 event
		int flag = MenuDataManagerFactory.DATASET;
		// Event config wins over jdbc config, and with neither the DATASET kind stays; for
		// example, a config holding both event and jdbc gets EVENT.
		if(menuConfig.getEvent() != null) flag = MenuDataManagerFactory.EVENT;
		else if(menuConfig.getJdbc() != null)flag = MenuDataManagerFactory.JDBC;
		MenuDataManager manager = MenuDataManagerFactory.create(menuConfig,flag);
		application.setDataManager(manager);
		return application;
	}
}
