/*
 * Quotes names in square brackets and names the SQL Server JDBC driver. Its create, drop and
 * describe database methods return null instead of SQL text.
 */
package com.valvabex.webframework.data.provider;

import com.valvabex.webframework.data.support.DataBaseSupport;

public class SQLServer extends Provider implements DataBaseSupport {
  public char openQuote() {
    return '[';
  }

  public char closeQuote() {
    return ']';
  }

  public String getDriver() {
    return "com.microsoft.jdbc.sqlserver.SQLServerDriver";
  }

  public String createDataBase(String dbName) {
    return null;
  }

  public String dropDataBase(String dbName) {
    return null;
  }

  public String descDataBase(String tableName) {
    return null;
  }
}
