/*
 * Implements the typed MenuComponent accessors on top of two abstract string hooks, getProperty
 * and setProperty, keyed by MenuPropertyDefined names; subclasses decide where those strings live,
 * such as a map or a mapped bean field.
 */
package com.valvabex.webframework.core.menu.bean;

import com.valvabex.webframework.core.menu.config.MenuPropertyDefined;
import com.valvabex.webframework.ui.menu.MenuComponent;
import com.valvabex.webframework.util.Convert;

/**
 * 负责部分属性的map操作
 * 
 */
public abstract class AbstractMenuComponent implements MenuComponent {
	
	public abstract void setProperty(String name,String value); 
	public abstract String getProperty(String name); 
	
	
	public int getChildCount() {
		// The count is stored as text: setChildCount(3) writes "3" under childCount, and this
		// reads it back through Convert.toInt.
		return Convert.toInt(getProperty(MenuPropertyDefined.CHILDCOUNT));
	}

	public void setChildCount(int childCount) {
		setProperty(MenuPropertyDefined.CHILDCOUNT,String.valueOf(childCount));
	}

	public String getRuleId() {
		// ruleId has no entry in MenuPropertyDefined.PROPERTYS, so a bean-backed component gets it
		// only through a generic property element in mappings.
		return getProperty(MenuPropertyDefined.RULEID);
	}
	public void setRuleId(String ruleId) {
		setProperty(MenuPropertyDefined.RULEID,ruleId);
	}
	public String getAction() {
		return getProperty(MenuPropertyDefined.ACTION);
	}

	public void setAction(String action) {
		setProperty(MenuPropertyDefined.ACTION,action);
	}

	public String getDiscription() {
		return getProperty(MenuPropertyDefined.DISCRIPTION);
	}

	public void setDiscription(String discription) {
		setProperty(MenuPropertyDefined.DISCRIPTION,discription);
	}

	public String getId() {
		return getProperty(MenuPropertyDefined.ID);
	}

	public void setId(String id) {
		setProperty(MenuPropertyDefined.ID,id);
	}

	public String getImage() {
		return getProperty(MenuPropertyDefined.IMAGE);
	}

	public void setImage(String image) {
		setProperty(MenuPropertyDefined.IMAGE,image);
	}

	public String getParentId() {
		return getProperty(MenuPropertyDefined.PARENTID);
	}

	public void setParentId(String parentId) {
		setProperty(MenuPropertyDefined.PARENTID,parentId);
	}

	public String getTarget() {
		return getProperty(MenuPropertyDefined.TARGET);
	}

	public void setTarget(String target) {
		setProperty(MenuPropertyDefined.TARGET,target);
	}

	public String getTitle() {
		return getProperty(MenuPropertyDefined.TITLE);
	}

	public void setTitle(String title) {
		setProperty(MenuPropertyDefined.TITLE,title);
	}

	public boolean isUnwrap() {
		String unwrap = getProperty(MenuPropertyDefined.UNWRAP);
		
		// Only the text "true", in any letter case, counts as true; null, empty or "yes" all read
		// as false.
		return "true".equalsIgnoreCase(unwrap);
	}

	public void setUnwrap(boolean unwrap) {
		// Writes "true" or "false", which isUnwrap reads back unchanged.
		setProperty(MenuPropertyDefined.UNWRAP,String.valueOf(unwrap));
	}

}
