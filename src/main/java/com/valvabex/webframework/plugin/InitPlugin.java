package com.valvabex.webframework.plugin;

import javax.servlet.ServletConfig;

/**
 * 实现加载web应用的时候，通过反射启动相关的服务
 * @strtu.modullabel 实现加载web应用的时候，通过反射启动相关的服务 
 */
public interface InitPlugin {
	/**
	 * 初始话框架提供的Servlet服务
	 * @param servlet 命令分排器
	 */
	public void init(ServletConfig servlet);
}
