/*
 * Names the database table that holds menu rows and the ordering text used when reading them, both
 * as plain string properties.
 */
package com.valvabex.webframework.core.menu.config;

/**
 * 菜单数据所在的表及其排序
 * 
 */
public class MenuJdbcTableConfig {

	private String table;
	private String orderby;
	
	public String getTable() {
		return table;
	}
	public void setTable(String table) {
		this.table = table;
	}
	public String getOrderby() {
		return orderby;
	}
	public void setOrderby(String orderby) {
		this.orderby = orderby;
	}
}
