package com.valvabex.webframework.data.dml;

public class SelectCommand extends QueryCommand {
  private String selcolumn;
  private String joinTable;
  private String condition;
  private String joinCondition;

  public String toStatementString() {
    StringBuffer buf = new StringBuffer();
    buf.append("select ")
       .append(selcolumn)
       .append(" from ")
       .append(tableName);
    if (joinTable != null)
      buf.append(' ').append(joinTable);
    // The condition is appended with no separator, so it must start with its own space and
    // keyword.
    buf.append(condition);
    // The join condition is joined with " and ", so the condition must end in a clause that "and"
    // can extend.
    if (joinCondition != null)
      buf.append(" and ").append(joinCondition);
    return buf.toString();
  }  
}
