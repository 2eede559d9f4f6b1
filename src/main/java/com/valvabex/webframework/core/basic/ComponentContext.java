/*
 * Base class for a named holder of child objects keyed by name in a HashMap. Writes and removal
 * are synchronized, and addChild routes each put through one of two protected methods that
 * subclasses can override.
 */
package com.valvabex.webframework.core.basic;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 组件的上下文基类。
 * 使用Name、Child的形式将组件的有机组合。
 */
public abstract class ComponentContext {
	protected HashMap			context;
	protected String			name;

	public ComponentContext() {
		context = new HashMap();
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	/**
	 * isConvert only chooses which protected put method runs. In this class both store the object
	 * unchanged.
	 */
	public void addChild(String name, Object object, boolean isConvert) {
		if (!isConvert) {
			addChildNoConvert(name, object);
		} else {
			addChildByConvert(name, object);
		}
	}

	protected synchronized void addChildNoConvert(String name, Object object) {
		// A duplicate name replaces the earlier child.
		context.put(name, object);
	}

	protected synchronized void addChildByConvert(String name, Object object) {
		context.put(name, object);
	}

	public Object getChild(String name) {
		return context.get(name);
	}

	public synchronized Object removeChild(String name) {
		return context.remove(name);
	}

	public int count() {
		return context.size();
	}

	public String[] keys() {
		// The array's order follows HashMap iteration, which is unordered.
		return (String[]) context.keySet().toArray( new String[count()]);
	}

	public Iterator valueIterator() {
		return context.values().iterator();
	}

	public void clear() {
		context.clear();
	}
}
