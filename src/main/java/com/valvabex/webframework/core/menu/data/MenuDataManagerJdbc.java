/*
 * Reads menu items from a database table named in the configuration. Root and child lookups query
 * the rows whose parent column equals the given value, and findAll queries every row. Both queries
 * are ordered by the configured order-by text. getSql builds the SQL, and findNodes runs it over
 * the connection given through setDataConnection, which must be set first.
 */
package com.valvabex.webframework.core.menu.data;

import com.valvabex.webframework.core.exception.MenuException;
import com.valvabex.webframework.core.menu.MenuDataManager;
import com.valvabex.webframework.core.menu.bean.MenuComponentMap;
import com.valvabex.webframework.core.menu.config.MenuJdbcTableConfig;
import com.valvabex.webframework.core.menu.config.MenuMapping;
import com.valvabex.webframework.core.menu.config.MenuProperty;
import com.valvabex.webframework.core.menu.config.MenuPropertyDefined;
import com.valvabex.webframework.data.conn.DataConnection;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MenuDataManagerJdbc extends AbstractMenuDataManager implements MenuDataManager {
	
	private DataConnection dataConnection;
	
	
	public DataConnection getDataConnection() {
		return dataConnection;
	}

	public void setDataConnection(DataConnection dataConnection) {
		this.dataConnection = dataConnection;
	}

	/**
	 * A root lookup is a child lookup, so the caller passes the value that root rows hold in their
	 * parent column.
	 */
	public List findRoot(Serializable parent) {
		return findChild(parent);
	}

	public List findChild(Serializable parent) {
		return findNodes(parent, getChildSql());
	}
	
	public List findAll(Serializable compare) {
		// The full-table SQL has no placeholder, so a null parent means nothing is bound.
		return findNodes(null, getAllSql());
	}
	
	
	private String getChildSql() {
		// The filter column is the field of the mapping's PARENTID property.
		return getSql(config.getMappings().getProperty(MenuPropertyDefined.PARENTID));
	}
	
	private String getAllSql() {
		return getSql(null);
	}
	
	/**
	 * For example, table MENU, field PID and order-by SORT give "select * from MENU where PID=?
	 * order by SORT". With no property the result is "select * from MENU order by SORT".
	 */
	private String getSql(MenuProperty pro) {
		MenuJdbcTableConfig tableconfig = config.getJdbc().getTable();
		StringBuffer str = new StringBuffer();
		str.append("select * from ").append(tableconfig.getTable());
		if (pro != null) {
			str.append(" where ").append(pro.getField()).append("=?");
		}
		str.append(" order by ").append(tableconfig.getOrderby());
		return str.toString();
	}

	/**
	 * Each row becomes a map keyed by mapping property names, with each mapped column read as a
	 * string; a mapping with a fixed value gives that value, as in MenuComponentBean. Rows the
	 * permission rejects are skipped. An SQLException, such as a null parent left unbound, is thrown
	 * as a MenuException.
	 */
	public List findNodes(Serializable parent, String sql) {
		List list = new ArrayList();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			MenuMapping map = config.getMappings();
			// Each call takes its own connection and releases it in the finally block, so nothing
			// stays open between lookups.
			conn = this.dataConnection.getConnection();
			ps = conn.prepareStatement(sql);
			if (parent != null) {
				ps.setObject(1, parent);
			}
			rs = ps.executeQuery();
			while (rs.next()) {
				MenuComponentMap bean = new MenuComponentMap();
				Iterator i = map.iterator();
				while (i.hasNext()) {
					MenuProperty pro = (MenuProperty)i.next();
					// The property names become the keys of the map bean, so components read
					// values by mapping name and not by column name.
					bean.setProperty(pro.getName(), pro.getValue() != null ? pro.getValue() : rs.getString(pro.getField()));
				}
				if (permission.isAllowed(bean)) {
					list.add(bean);
				}
			}
		} catch (SQLException e) {
			throw new MenuException(e);
		} finally {
			// The result set, statement and connection are closed in the reverse order of opening.
			// Close errors are swallowed so that they cannot hide the returned list or a
			// MenuException already being thrown.
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
				}
			}		
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException e) {
				}
			}		
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
				}		
			}
		}
		return list;
	}

}
