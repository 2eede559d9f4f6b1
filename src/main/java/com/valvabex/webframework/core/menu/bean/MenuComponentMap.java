/*
 * Stores each menu property as a string in its own HashMap; names never set read as null, and a
 * second write overwrites the first.
 */
package com.valvabex.webframework.core.menu.bean;

import java.util.HashMap;

public class MenuComponentMap extends AbstractMenuComponent {

	private HashMap map = null;
	
	public MenuComponentMap(){
		map = new HashMap();
	}
	
	public void setProperty(String name, String value) {
		map.put(name,value);

	}

	public String getProperty(String name) {
		return (String)map.get(name);
	}

}
