/*
 * Registry that maps each menu name to a MenuApplication built from its MenuConfig by MenuHelper;
 * the first registration of a name wins, and lookups use the same name.
 */
package com.valvabex.webframework.core.menu;

import com.valvabex.webframework.core.menu.config.MenuConfig;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 菜单组件的上下文
 * <p>作为一个Menu的管理类，这里负责初始化一个菜单数据的提供类<br/>
 * 把菜单的应用和菜单的实现类分开，解决因为数据配置和变更而导致的耦合
 * </p>
 * 
 */
public class MenuContext {
	
	private static final Log log = LogFactory.getLog(MenuContext.class);
		

	/**
	 * Keyed by MenuConfig.getMenu() with MenuApplication values; findMenuApplication returns null
	 * for a name never registered.
	 */
	private HashMap context;
	
	public MenuContext(){
		context = new HashMap();
	}
	
	/**
	 * 注册一个菜单信息
	 * @param config 菜单信息
	 */
	public void regMenuConfig(MenuConfig config){
		//有关menu和menuappliaction一对一约束，appcontext应该没有列表
		MenuApplication app = MenuHelper.createMenuApplication(config);
		
		// A repeated menu name keeps the first application and only logs a warning; the
		// application built just above for it is discarded.
		if(context.get(config.getMenu()) !=null){
			log.warn("has already existed menu:"+config.getMenu());
		}
		else{			
			log.info("initializing menu:"+config.getMenu());
			context.put(config.getMenu(),app);
		}
	}
	
	public MenuApplication findMenuApplication(String menu){
		return (MenuApplication)context.get(menu);
	}
}
