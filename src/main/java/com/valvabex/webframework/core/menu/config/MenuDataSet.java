/*
 * Collects a dataset's top-level nodes in order plus an id-to-node index; each added node is also
 * handed that index through regToAll.
 */
package com.valvabex.webframework.core.menu.config;

import com.valvabex.webframework.util.Iteratorable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 封装一个menu配置信息，对应xml配置中的dataset节点
 * 
 */
public class MenuDataSet implements Iteratorable {

	private List nodes;
	
	private Map all;
	
	public MenuDataSet(){
		nodes = new ArrayList();
		all   = new HashMap();
	}
	
	public int count(){
		return nodes.size();
	}

	public Map getAllNodes(){
		return all;
	}
	
	public List getRootNodes(){
		return nodes;
	}
	
	
	public void addNode(MenuNode node){
		this.nodes.add(node);
		// A later node with the same id replaces the earlier one in the index, but both stay in
		// the root list.
		all.put(node.getId(),node);
		node.regToAll(all);
	}

	/**
	 * 获取指定位置的节点
	 * @param index
	 * @return
	 */
	public MenuNode getNode(int index){
		return (MenuNode)this.nodes.get(index);
	}
	public Iterator iterator() {
		return this.nodes.iterator();
	}
		
}
