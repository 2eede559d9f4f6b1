/*
 * Base for the database dialects. Each subclass names its JDBC driver and may override the quote
 * characters and the statement text. The defaults quote with double quotes and return empty
 * strings for the listing queries. They also give "values ()" as the column-less insert tail that
 * InsertCommand uses.
 */
package com.valvabex.webframework.data.provider;

/**
 * 当前服务器支持的数据库类型 */
public abstract class Provider {

  public Provider() {
  }

  /**
   *取得当前数据库驱动类
   * @return String
   */
  public abstract String getDriver();

  public String showTables(String description) {
    StringBuffer sbf=new StringBuffer("");
    return sbf.toString();
  }

  /**
   * Uses the subclass's quote characters, so truncateTable("t") gives truncate table "t" here and
   * truncate table [t] in SQLServer.
   */
  public String truncateTable(String tableName) {
    StringBuffer sbf=new StringBuffer("truncate table ");
    sbf.append(openQuote()).append(tableName).append(closeQuote());
    return sbf.toString();
  }

  public String descTableInfo(String dbName, String tableName) {
    StringBuffer sbf=new StringBuffer("");
    return sbf.toString();
  }

  public String showColumns(String dbName, String tableName) {
    StringBuffer sbf=new StringBuffer("");
    return sbf.toString();
  }

  public String addColumnString() {
    return "add";
  }

  /**
   * 取得表名或者列名左包围的字符串※对应处理一些特殊字符的表名或者列名时可能用到
   * @return char
   */
  public char openQuote() {
    return '"';
  }

  /**
   * 取得表名或者列名右包围的字符串※对应处理一些特殊字符的表名或者列名时可能用到
   * @return char
   */
  public char closeQuote() {
    return '"';
  }

  public String getNoColumnsInsertString() {
    return "values ()";
  }
}
