/*
 * Gives MySQL-specific SQL text: backtick quoting, database-level statements, and paging by
 * appending a LIMIT clause to a finished query.
 */
package com.valvabex.webframework.data.provider;

import com.valvabex.webframework.data.support.DataBaseSupport;
import com.valvabex.webframework.data.support.PageSupport;

public class MySql extends Provider implements DataBaseSupport, PageSupport {
  public String getDriver() {
    return "com.mysql.jdbc.Driver";
  }

  /**
   * mainIndex is the 1-based page number and subIndex the page size. For example, page 3 with size
   * 10 gives i=30 and appends " limit 20,10". Page 1 appends " limit 10", and page 0 takes the
   * same branch and appends " limit 0".
   */
  public String getPagingSelect(String sql, int mainIndex, int subIndex) {
    long i=mainIndex*subIndex;
    StringBuffer buf=new StringBuffer(sql.length()+20);
    buf.append(sql);

    // limit offset,rowCount
    if (mainIndex>1)buf.append(" limit ").append(i-subIndex).append(",").append(subIndex);
    else buf.append(" limit ").append(i);
    return buf.toString();
  }

  public char closeQuote() {
    return '`';
  }

  public char openQuote() {
    return '`';
  }

  /**
   * For example, createDataBase("shop") gives CREATE DATABASE `shop`.
   */
  public String createDataBase(String dbName) {
    StringBuffer sbf=new StringBuffer("CREATE DATABASE ");
    sbf.append(openQuote()).append(dbName).append(openQuote());
    return sbf.toString();
  }
  public String dropDataBase(String dbName) {
    StringBuffer sbf=new StringBuffer("DROP  DATABASE IF EXISTS");
    sbf.append(openQuote()).append(dbName).append(openQuote());
    return sbf.toString();
  }
  public String showDataBases() {
    return "SHOW DATABASES";
  }

  /**
   * For example, showTables("shop") gives SHOW TABLES FROM `shop`.
   */
  public String showTables(String dbName) {
    StringBuffer sbf=new StringBuffer("SHOW TABLES FROM ");
    sbf.append(openQuote()).append(dbName).append(closeQuote());
    return sbf.toString();
  }

  public String descDataBase(String tableName) {
    return " ";
  }

  public boolean supportPage() {
    return true;
  }

  public boolean supportDataBase() {
    return true;
  }
}
