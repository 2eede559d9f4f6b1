package com.valvabex.webframework.data.dml;

import com.valvabex.webframework.util.StringUtil;

public class DeleteCommand extends QueryCommand {
  public String toStatementString() {
    // The capacity is only a starting size, and the buffer grows as needed. joinAttribute writes
    // " and " before every pair, so the leading one is cut off.
    StringBuffer buf = new StringBuffer(tableName.length() + 10);
    buf.append("delete from ")
       .append(tableName)
       .append(" where ")
       .append(StringUtil.joinAttribute(whereColumns, " and ").substring(5));
    return buf.toString();
  }
}
