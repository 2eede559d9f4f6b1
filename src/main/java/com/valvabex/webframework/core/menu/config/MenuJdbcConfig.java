/*
 * The jdbc section of a menu config: a data source name and table settings set from XML attributes
 * by MenuRuleSet; it selects JDBC data unless an event is configured.
 */
package com.valvabex.webframework.core.menu.config;

/**
 * 定义菜单可能使用的Jdbc
 * 
 */
public class MenuJdbcConfig {

	private String datasouce;
	private MenuJdbcTableConfig table;
	
	public String getDatasouce() {
		return datasouce;
	}
	public void setDatasouce(String datasouce) {
		this.datasouce = datasouce;
	}
	public MenuJdbcTableConfig getTable() {
		return table;
	}
	public void setTable(MenuJdbcTableConfig table) {
		this.table = table;
	}
	
	
}
