package com.valvabex.webframework.event.menu;

import java.io.Serializable;
import java.util.List;

/**
 * 目录节点的事件代理处理接口
 * @strtu.modullabel 菜单管理
 */
public interface MenuEvent {
	/**
	 * 输出所有底级菜单
	 * @param sort 需要过滤的分类编号,可以为空
	 * @return 底级菜单列表
	 */
	public List all(Serializable sort);

	/**
	 * 输出根目录的所有一级节点
	 * @param sort 需要过滤的分类编号,可以为空
	 * @return 底级菜单列表
	 */
	public List root(Serializable sort);

	/**
	 * 输出指定节点的所有子节点
	 * @param id 要查看的节点
	 * @return 底级菜单列表
	 */
	public List child(Serializable id);

	/**
	 * 根据菜单id，找到对应的菜单。
	 * @param id 指定要生成的菜单的id
	 * @return 与id对应的菜单。
	 */
	public Object view(Serializable id);

    /**
	 * 添加一个目录节点
	 * @param menuNode 要添加的节点
	 */
	public void add(Object menuNode);

	/**
	 * 删除一个目录节点
	 * @param id 要删除的节点的ID
	 */
	public void remove(Serializable id);

	/**
	 * 修改一个目录节点的数据
	 * @param menuNode 要修改的节点
	 */
	public void update(Object menuNode);

}
