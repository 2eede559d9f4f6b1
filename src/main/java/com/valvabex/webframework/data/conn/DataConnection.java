/*
 * Declares the source of JDBC connections, which DataSourceConn implements through JNDI.
 */
package com.valvabex.webframework.data.conn;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * 这个接口用来生成与数据库的连接对象，每一个数据会话有一个这样的对象。
 *
 */
public interface DataConnection {
  
  public Connection getConnection() throws SQLException;
}
