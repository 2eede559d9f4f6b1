package com.valvabex.webframework.data.dml;

import com.valvabex.webframework.util.StringUtil;

public class UpdateCommand extends QueryCommand {
  public String toStatementString() {
    // The set placeholders come before the where placeholders, so bind values must follow that
    // order. joinAttribute writes its token before every pair, so the leading one is cut off.
    StringBuffer buf = new StringBuffer(tableName.length() + 10);
    buf.append("update ")
       .append(tableName)
       .append(" set ")
       .append(StringUtil.joinAttribute(columns, ",").substring(1))
       .append(" where ")
       .append(StringUtil.joinAttribute(whereColumns, " and ").substring(5));
    return buf.toString();
  }
}
