/*
 * Parses a menu XML file into a MenuConfig using Digester and MenuRuleSet. The result is then
 * either registered into a MenuContext or turned into a MenuApplication for a given menu name.
 * Both entry points log and swallow any parse or build exception, and report failure as false or
 * null instead of throwing.
 */
package com.valvabex.webframework.core.menu.config;

import com.valvabex.webframework.core.menu.MenuApplication;
import com.valvabex.webframework.core.menu.MenuContext;
import com.valvabex.webframework.core.menu.MenuHelper;
import com.valvabex.webframework.util.DigesterUtil;

import java.io.File;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 从xml文件装载菜单配置
 * 
 */
public class MenuConfigLoader {

	private static final Log log = LogFactory.getLog(MenuConfigLoader.class);
	
	public static boolean loadByFile(File file, MenuContext context){
		try {
			MenuConfig config = load(file);
			// A null parse result counts as failure but is not logged.
			if(config == null) return false;
			context.regMenuConfig(config);
			return true;
		} catch (Exception e) {
			log.error("load menu-config fail:"+file, e);
			return false;
		}
	}
	
	public static MenuApplication loadAppilcationByFile(File file, String menu){
		try {
			MenuConfig config = load(file);
			if(config == null) return null;
			// The caller's menu name is set on the parsed config before the application is built
			// from it.
			config.setMenu(menu);
			return MenuHelper.createMenuApplication(config);
		} catch (Exception e) {
			log.error("load menu-config fail:"+file, e);
			return null;
		}
	}
	
	private static MenuConfig load(File file) throws Exception {
		// A fresh MenuConfig serves as the root object that the rule set fills.
		return (MenuConfig)DigesterUtil.parseByFilePath(new MenuConfig(), new MenuRuleSet(), file);
	}
}
