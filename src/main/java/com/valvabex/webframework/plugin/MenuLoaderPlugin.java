package com.valvabex.webframework.plugin;

import com.valvabex.webframework.core.menu.MenuContext;
import com.valvabex.webframework.core.menu.config.MenuConfigLoader;

import java.io.File;
import java.io.FilenameFilter;

import javax.servlet.ServletException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.action.ActionServlet;
import org.apache.struts.action.PlugIn;
import org.apache.struts.config.ModuleConfig;

/**
 * 用于加载配置菜单解析信息。<br>
 * 配置文件采用XML格式。<br>
 * 其应用路径为/WEB-INF/menu/**.menu.xml<br>
 * 服务启动后，菜单存放于Application范围内名为"com.valvabex.webframework.menu.Context"的JAVABEAN对象。
 * 配置参照如下:<pre>
 *   &lt;plug-in  className="com.valvabex.webframework.plugin.MenuLoaderPlugin"/&gt;
 * </pre>
 */
public class MenuLoaderPlugin implements PlugIn {
	
	private static final Log log = LogFactory.getLog(MenuLoaderPlugin.class);
	
	private static final String WEB_INF_MENU="/WEB-INF/menu";

	/* (non-Javadoc)
	 * @see org.apache.struts.action.PlugIn#destroy()
	 */
	public void destroy() {
	}

	/* (non-Javadoc)
	 * @see org.apache.struts.action.PlugIn#init(org.apache.struts.action.ActionServlet, org.apache.struts.config.ModuleConfig)
	 */
	public void init(ActionServlet servlet, ModuleConfig config) throws ServletException {
		String path=servlet.getServletContext().getRealPath(WEB_INF_MENU);
		File file=path==null?null:new File(path);
		// The context is published even when the directory or matching files are absent (or the
		// application has no real path), so the attribute always exists.
		MenuContext mc=new MenuContext();
		if(file!=null&&file.exists()){
			File[] children=file.listFiles(new FilenameFilter(){

				public boolean accept(File dir, String name) {
					// Only names ending in ".menu.xml" are loaded.
					if(name.endsWith(".menu.xml"))
						return true;
					return false;
				}});
			if(children.length>0){
				log.info("load menu-config....");
				int num=0;
				for(int i=0;i<children.length;i++){
					// All files load into the same context; num counts only loads that returned
					// true.
					if(MenuConfigLoader.loadByFile(children[i], mc)){
						num++;
					}
				}
				log.info("load menu-confg end.["+num+"]");
			}
		}
		servlet.getServletContext().setAttribute("com.valvabex.webframework.menu.Context", mc);
	}

}
