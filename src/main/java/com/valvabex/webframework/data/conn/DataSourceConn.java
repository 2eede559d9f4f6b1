/*
 * Supplies connections from a DataSource found by its JNDI name. Each getConnection call builds a
 * new InitialContext and repeats the lookup.
 */
package com.valvabex.webframework.data.conn;

import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

public class DataSourceConn implements DataConnection {
  private String jndiName;
  
  public DataSourceConn(String jndi) {
    jndiName = jndi;
  }
	public Connection getConnection() throws SQLException {
    try {
      InitialContext ctx = new InitialContext();
      DataSource ds = (DataSource) ctx.lookup(jndiName);
      return ds.getConnection();
    }
    catch (NamingException ne) {
      // A naming failure is rethrown as SQLException, keeping the name and the cause's message.
      throw new SQLException("lookup for jndi name '" + jndiName + "' fail:" + ne.getMessage());
    }
	}

}
