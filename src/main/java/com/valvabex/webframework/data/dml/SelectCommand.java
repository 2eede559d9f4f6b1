/*
 * Builds a SELECT from raw text pieces and does not read QueryCommand's column maps.
 */
package com.valvabex.webframework.data.dml;

public class SelectCommand extends QueryCommand {
  private String selcolumn;
  private String joinTable;
  private String condition;
  private String joinCondition;

  public SelectCommand setSelcolumn(String selcolumn) {
    this.selcolumn = selcolumn;
    return this;
  }

  public SelectCommand setJoinTable(String joinTable) {
    this.joinTable = joinTable;
    return this;
  }

  public SelectCommand setCondition(String condition) {
    this.condition = condition;
    return this;
  }

  public SelectCommand setJoinCondition(String joinCondition) {
    this.joinCondition = joinCondition;
    return this;
  }

  /**
   * Pieces are appended as given. The condition gets no leading space, while joinCondition gets "
   * and ", so the condition must bring its own space and where keyword. For example, "*", table a,
   * join b, condition " where a.x=?" and joinCondition "a.id=b.id" give "select * from a b where
   * a.x=? and a.id=b.id".
   */
  public String toStatementString() {
    StringBuffer buf = new StringBuffer();
    buf.append("select ")
       .append(selcolumn)
       .append(" from ")
       .append(tableName);
    if (joinTable != null)
      buf.append(' ').append(joinTable);
    if (condition != null)
      buf.append(condition);
    if (joinCondition != null)
      buf.append(" and ").append(joinCondition);
    return buf.toString();
  }  
}
