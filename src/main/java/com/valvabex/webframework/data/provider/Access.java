/*
 * Keeps SQLServer's bracket quoting and adds getProvider, which returns the JDBC-ODBC bridge
 * driver class name.
 */
package com.valvabex.webframework.data.provider;

public abstract class Access extends SQLServer{
  public String getProvider(){
    return "sun.jdbc.odbc.JdbcOdbcDriver";
  }
}
