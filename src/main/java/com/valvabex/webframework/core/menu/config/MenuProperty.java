/*
 * Plain holder of three strings read by the menu-building code. Nothing here checks whether field
 * or value is set, or chooses which one applies when both are.
 */
package com.valvabex.webframework.core.menu.config;

/**
 * 菜单属性的映射：属性名对应bean的字段或数据库的列，或一个固定值
 * 
 */
public class MenuProperty {

	private String name;
	private String field;
	private String value;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getField() {
		return field;
	}
	public void setField(String field) {
		this.field = field;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
}
