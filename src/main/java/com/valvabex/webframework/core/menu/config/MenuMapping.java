/*
 * Indexes MenuProperty entries by name so a menu component can resolve each property; a second
 * entry with the same name replaces the first, and iteration follows HashMap order rather than
 * insertion order.
 */
package com.valvabex.webframework.core.menu.config;

import com.valvabex.webframework.util.Iteratorable;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 菜单属性名到MenuProperty的映射
 * 
 */
public class MenuMapping implements Iteratorable {

	
	private HashMap propertys;
	
	
	public MenuMapping(){
		super();
		propertys = new HashMap();
	}

	public void addProperty(MenuProperty property){
		propertys.put(property.getName(),property);
	}

	
	public MenuProperty getProperty(String name){
		return (MenuProperty)propertys.get(name);
	}
	
	public Iterator iterator() {
		return propertys.values().iterator();
	}
}
