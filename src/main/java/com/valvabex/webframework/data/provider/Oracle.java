/*
 * Pages Oracle queries by wrapping them in ROWNUM subqueries. It supports paging but reports no
 * database-level support.
 */
package com.valvabex.webframework.data.provider;

import com.valvabex.webframework.data.support.PageSupport;

public class Oracle extends Provider implements PageSupport {
  public Oracle() {
  }

  public String getDriver() {
    return "oracle.jdbc.driver.OracleDriver";
  }


  /**
   * For example, page 3 with size 10 gives "select * from ( select row_.*, rownum rownum_ from (
   * SQL ) row_ where rownum <= 30) where rownum_ > 20". Page 1 keeps only the inner layer with
   * rownum <= 10. Either way, each row carries an extra rownum_ column.
   */
  public String getPagingSelect(String sql, int mainIndex, int subIndex) {
    StringBuffer buf=new StringBuffer(sql.length()+100);
    long i=mainIndex*subIndex;
    if (mainIndex>1)
      buf.append("select * from ( select row_.*, rownum rownum_ from ( ")
              .append(sql)
              .append(" ) row_ where rownum <= ").append(i)
              .append(") where rownum_ > ").append(i-subIndex);
    else {
      buf.append("select row_.*, rownum rownum_ from ( ")
              .append(sql)
              .append(" ) row_ where rownum <= ").append(i);
    }
    return buf.toString();
  }

  public boolean supportPage() {
    return true;
  }

  public boolean supportDataBase() {
    return false;
  }
}
