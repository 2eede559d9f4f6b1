/*
 * Names of the standard menu properties, shared by the component accessors and the mapping rules;
 * PROPERTYS lists those that get a shorthand element under mappings.
 */
package com.valvabex.webframework.core.menu.config;

public class MenuPropertyDefined {

	public static final String ID = "id";
	public static final String IMAGE = "image";
	public static final String TITLE = "title";
	public static final String ACTION = "action";
	public static final String TARGET = "target";
	public static final String DISCRIPTION = "discription";
	public static final String RULEID = "ruleId";
	public static final String CHILDCOUNT = "childCount";
	public static final String PARENTID = "parentId";
	public static final String UNWRAP = "unwrap";
	
	/**
	 * RULEID is left out here, so mapping it needs a generic property element.
	 */
	public static final String[] PROPERTYS ={
		ID,
		IMAGE,
		TITLE,
		ACTION,
		TARGET,
		DISCRIPTION,
		CHILDCOUNT,
		PARENTID,
		UNWRAP
	};
}
