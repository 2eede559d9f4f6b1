/*
 * Holds one menu's parsed configuration as filled by MenuRuleSet; MenuContext keys on menu,
 * MenuHelper picks the data source from event and jdbc, and dataset and mappings carry the nodes
 * and the property mapping.
 */
package com.valvabex.webframework.core.menu.config;

import com.valvabex.webframework.util.PropertyType;

/**
 * 菜单配置信息
 * <p>配置信息的映射是用MenuRuleSet进行绑定</p>
 * 
 */
public class MenuConfig {

	/**
	 * Taken from the menu element's body text; MenuContext uses it as the registry key.
	 */
	private String menu;
	private String bean;
	/**
	 * When non-null, this wins over jdbc in MenuHelper's choice of data source.
	 */
	private PropertyType event;
	private PropertyType permission;
	private MenuJdbcConfig jdbc;
	private MenuDataSet dataset;
	private MenuMapping mappings;
	
	
	public PropertyType getEvent() {
		return event;
	}
	public void setEvent(PropertyType event) {
		this.event = event;
	}
	public MenuJdbcConfig getJdbc() {
		return jdbc;
	}
	public void setJdbc(MenuJdbcConfig jdbc) {
		this.jdbc = jdbc;
	}
	
	public String getMenu() {
		return menu;
	}
	public void setMenu(String menu) {
		this.menu = menu;
	}
	public String getBean() {
		return bean;
	}
	public void setBean(String bean) {
		this.bean = bean;
	}
	public MenuDataSet getDataset() {
		return dataset;
	}
	public void setDataset(MenuDataSet dataset) {
		this.dataset = dataset;
	}
	public MenuMapping getMappings() {
		return mappings;
	}
	public void setMappings(MenuMapping mappings) {
		this.mappings = mappings;
	}
	public PropertyType getPermission() {
		return permission;
	}
	public void setPermission(PropertyType permission) {
		this.permission = permission;
	}
}
