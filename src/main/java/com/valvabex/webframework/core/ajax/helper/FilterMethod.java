/*
 * Keeps a fixed set of java.lang.Object method names so AjaxHelper can skip them when exposing a
 * function class's public methods.
 */
package com.valvabex.webframework.core.ajax.helper;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class FilterMethod {
	private static HashMap METHODS_NAME=null;
	static{
		// init must run first, since reg writes into the map it creates.
		init();
		reg("getClass");
		reg("equals");
		reg("hashCode");
		reg("notify");
		reg("notifyAll");
		reg("toString");
		reg("wait");
	}
	private static void init(){
		METHODS_NAME=new HashMap();
	}
	private static void reg(String name){
		METHODS_NAME.put(name, name);
	}
	private static Map getMethods(){
		return METHODS_NAME;
	}
	/**
	 * 判断是否是过滤的方法
	 * @param method
	 * @return 类型
	 */
	public static boolean match(Method method){
		// Matches by name alone, so any overload, such as a function class's own equals(String),
		// is filtered too.
		return getMethods().get(method.getName())!=null;
	}
}
