/*
 * Builds one of three kinds of menu data manager from a configuration. Each kind gets the config
 * and a permission object made from the configuration's permission setting. The JDBC kind also
 * gets a DataSourceConn over the configured datasource, and the event kind gets a MenuEvent made
 * from the configured event setting.
 */
package com.valvabex.webframework.core.menu.data;

import com.valvabex.webframework.core.menu.MenuDataManager;
import com.valvabex.webframework.core.menu.MenuEventFactory;
import com.valvabex.webframework.core.menu.MenuPermissionFactory;
import com.valvabex.webframework.core.menu.config.MenuConfig;
import com.valvabex.webframework.data.conn.DataSourceConn;

public class MenuDataManagerFactory {
	
	public static final int JDBC = 1;
	public static final int EVENT = 2;
	public static final int DATASET = 0;
	
	public static MenuDataManager createJdbcManager(MenuConfig config) {
		MenuDataManagerJdbc jdbcmanager = new MenuDataManagerJdbc();
		jdbcmanager.setConfig(config);
		jdbcmanager.setPermission(MenuPermissionFactory.create(config.getPermission()));
		jdbcmanager.setDataConnection(new DataSourceConn(config.getJdbc().getDatasouce()));
		return jdbcmanager;
	}

	public static MenuDataManager createDataSetManager(MenuConfig config) {
		MenuDataManagerDataSet manager = new MenuDataManagerDataSet();
		manager.setConfig(config);
		manager.setPermission(MenuPermissionFactory.create(config.getPermission()));
		return manager;
	}
	
	public static MenuDataManager createEventManager(MenuConfig config) {
		MenuDataManagerMethod manager = new MenuDataManagerMethod();
		manager.setConfig(config);
		manager.setPermission(MenuPermissionFactory.create(config.getPermission()));
		manager.setEvent(MenuEventFactory.create(config.getEvent()));
		return manager;
	}

	/**
	 * Only 1 and 2 pick the JDBC and event managers. DATASET (0), or any other value such as 7,
	 * falls to the default and yields the dataset manager.
	 */
	public static MenuDataManager create(MenuConfig config, int type) {
		switch(type) {
			case JDBC : return createJdbcManager(config);
			case EVENT : return createEventManager(config);
			default : return createDataSetManager(config);
		}
	}

}
