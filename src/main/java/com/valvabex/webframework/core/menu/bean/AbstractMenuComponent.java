package com.valvabex.webframework.core.menu.bean;

import com.valvabex.webframework.core.menu.config.MenuPropertyDefined;
import com.valvabex.webframework.ui.menu.MenuComponent;
import com.valvabex.webframework.util.Convert;

/**
 * 负责部分属性的map操作
 * 
 */
public abstract class AbstractMenuComponent implements MenuComponent {
	
	/**
	 * Every typed accessor here stores a string under a MenuPropertyDefined key; subclasses decide
	 * where that string lives.
	 */
	public abstract void setProperty(String name,String value); 
	public abstract String getProperty(String name); 
	
	
	public int getChildCount() {
		return Convert.toInt(getProperty(MenuPropertyDefined.CHILDCOUNT));
	}

	public void setChildCount(int arg0) {
		// The count is stored as a decimal string, for example 3 becomes "3".
		setProperty(MenuPropertyDefined.CHILDCOUNT,String.valueOf(arg0));
	}

	public String getRuleId() {
		return getProperty(MenuPropertyDefined.RULEID);
	}
	public void setRuleId(String arg0) {
		setProperty(MenuPropertyDefined.RULEID,arg0);
	}
	public String getAction() {
		return getProperty((MenuPropertyDefined.ACTION));
	}

	public void setAction(String arg0) {
		setProperty(MenuPropertyDefined.ACTION,arg0);
	}

	public String getDiscription() {
		return getProperty((MenuPropertyDefined.DISCRIPTION));
	}

	public void setDiscription(String arg0) {
		setProperty(MenuPropertyDefined.DISCRIPTION,arg0);
	}

	public String getId() {
		return getProperty((MenuPropertyDefined.ID));
	}

	public void setId(String arg0) {
		setProperty(MenuPropertyDefined.ID,arg0);
	}

	public String getImage() {
		return getProperty((MenuPropertyDefined.IMAGE));
	}

	public void setImage(String arg0) {
		setProperty(MenuPropertyDefined.IMAGE,arg0);
	}

	public String getParentId() {
		return getProperty((MenuPropertyDefined.PARENTID));
	}

	public void setParentId(String arg0) {
		setProperty(MenuPropertyDefined.PARENTID,arg0);
	}

	public String getTarget() {
		return getProperty((MenuPropertyDefined.TARGET));
	}

	public void setTarget(String arg0) {
		setProperty(MenuPropertyDefined.TARGET,arg0);
	}

	public String getTitle() {
		return getProperty((MenuPropertyDefined.TITLE));
	}

	public void setTitle(String arg0) {
		setProperty(MenuPropertyDefined.TITLE,arg0);
	}

	/**
	 * Only "true" in any letter case counts; null or any other text reads as false.
	 */
	public boolean isUnwrap() {
		String unwrap = getProperty(MenuPropertyDefined.UNWRAP);
		
		return "true".equalsIgnoreCase(unwrap);
	}

	public void setUnwrap(boolean arg0) {
		setProperty(MenuPropertyDefined.UNWRAP,String.valueOf(arg0));
	}

}
