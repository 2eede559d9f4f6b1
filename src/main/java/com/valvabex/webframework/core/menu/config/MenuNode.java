/*
 * Menu node that can hold child nodes. addNode builds a tree from them, and regToAll flattens that
 * tree into a map keyed by id.
 */
package com.valvabex.webframework.core.menu.config;

import com.valvabex.webframework.core.menu.bean.MenuComponentMap;
import com.valvabex.webframework.util.Iteratorable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 菜单节点，对应xml配置中dataset下的node节点
 * 
 */
public class MenuNode extends MenuComponentMap implements Iteratorable {

	private List nodes = new ArrayList();
	
	/**
	 * 嵌套即父子关系：子节点的parentId取本节点id，本节点的childCount为子节点数
	 */
	public void addNode(MenuNode node){
		nodes.add(node);
		// The id is read at the moment of the call, so it must be set before children are added;
		// otherwise they keep an earlier value.
		node.setParentId(getId());
		setChildCount(nodes.size());
	}
	
	public void regToAll(Map all){
		// A node is registered before its children, depth first. Ids are map keys, so a duplicate
		// id later in the walk replaces the node stored earlier.
		all.put(getId(),this);
		for(Iterator i = nodes.iterator(); i.hasNext();){
			((MenuNode)i.next()).regToAll(all);
		}
	}
	
	public int count(){
		return nodes.size();
	}
	
	public Iterator iterator() {
		return nodes.iterator();
	}
}
