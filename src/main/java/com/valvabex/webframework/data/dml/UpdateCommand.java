package com.valvabex.webframework.data.dml;

import com.valvabex.webframework.util.StringUtil;

public class UpdateCommand extends QueryCommand {
  public String toStatementString() {
    // The set placeholders come before the where placeholders, so bind values must follow that
    // order.
    StringBuffer buf = new StringBuffer(tableName.length() + 10);
    buf.append("update ")
       .append(tableName)
       .append(" set ")
       .append(StringUtil.joinAttribute(columns, ","))
       .append(" where ")
       .append(StringUtil.joinAttribute(whereColumns, " and "));
    return buf.toString();
  }
}
