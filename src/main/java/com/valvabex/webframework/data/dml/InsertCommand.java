/*
 * Builds an INSERT statement from the table name and QueryCommand's ordered column map, pairing
 * each column with its bind name.
 */
package com.valvabex.webframework.data.dml;

import com.valvabex.webframework.util.StringUtil;

public class InsertCommand extends QueryCommand {
  public String toStatementString() {
    StringBuffer buf = new StringBuffer(columns.size() * 15 + tableName.length() + 10);
    buf.append("insert into ")
       .append(tableName);
    // With no columns the provider's fallback text is used, giving "insert into t values ()" with
    // the base Provider. The provider must therefore be set.
    if (columns.size() == 0) {
      buf.append(' ').append(provider.getNoColumnsInsertString());
    }
    else {
      // For example, columns id→? and name→:n give "insert into t (id,name) values (?,:n)".
      buf.append(" (")
         .append(StringUtil.join(columns.keySet().iterator(), ","))
         .append(") values (")
         .append(StringUtil.join(columns.values().iterator(), ","));
      buf.append(')');
    }
    return buf.toString();
  }
}
