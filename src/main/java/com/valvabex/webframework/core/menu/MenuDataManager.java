/*
 * Supplies node lists for one menu: its root nodes, the children of a given node id, or every node
 * of a menu.
 */
package com.valvabex.webframework.core.menu;

import java.io.Serializable;
import java.util.List;

/**
 * 定义对一个应用对应的节点信息获取
 * <p>负责提供一个应用对应的一组menutree信息</p>
 * 
 */
public interface MenuDataManager {

	/**
	 * 通过一个menu的id获取list
	 * <p>获取一个menu所包含的根节点</p>
	 * @param menu
	 * @return
	 */
	public List findRoot(Serializable menu);
	
	public List findChild(Serializable id);
	
	public List findAll(Serializable menu);
	
}
