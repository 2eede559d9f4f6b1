package com.valvabex.webframework.plugin;

/**
 * 实现加载web应用的时候，通过反射启动相关的服务
 * @strtu.modullabel 实现加载web应用的时候，通过反射启动相关的服务
 */
public interface ServletPlugin extends InitPlugin{
	/**
	 * 开启服务与Servlet使用同一生命周期
	 * @return boolean
	 */
	public boolean start();
	/**
	 * 结束服务与Servlet使用同一生命周期
	 * @return boolean
	 */
	public boolean end();
}
