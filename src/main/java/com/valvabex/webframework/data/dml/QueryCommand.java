/*
 * Holds the parts shared by the statement builders: the table, the provider, and two maps from
 * column name to bind placeholder, one for written columns and one for where columns. Setters and
 * add methods return this so calls chain. Each subclass's toStatementString reads the fields when
 * it runs, so all parts must be set first.
 */
package com.valvabex.webframework.data.dml;

import com.valvabex.webframework.data.provider.Provider;

import java.util.Map;

import org.apache.commons.collections.SequencedHashMap;

public abstract class QueryCommand {
  protected Provider provider;
  protected String tableName;
  /**
   * SequencedHashMap keeps insertion order, so names and placeholders come out in matching order.
   * Adding a name again replaces its bind value and does not add a second entry.
   */
  protected Map columns = new SequencedHashMap();
  protected Map whereColumns = new SequencedHashMap();

  public Provider getProvider() {
    return provider;
  }
  
  public QueryCommand setProvider(Provider provider) {
    this.provider = provider;
    return this;
  }

  /**
   * The single-argument forms bind with a positional "?".
   */
  public QueryCommand addColumn(String columnName) {
    return addColumn(columnName, "?");
  }
  
  public QueryCommand addColumns(String[] columnNameArray) {
    for (int i = 0; i < columnNameArray.length; i++) {
      addColumn(columnNameArray[i]);
    }
    return this;
  }
  
  public QueryCommand addColumn(String columnName, String bindName) {
    columns.put(columnName, bindName);
    return this;
  }

  public QueryCommand addWhereColumn(String whereColumnName) {
    return addWhereColumn(whereColumnName, "?");
  }
  
  public QueryCommand addWhereColumn(String[] whereColumnNameArray) {
    for (int i = 0; i < whereColumnNameArray.length; i++) {
      addWhereColumn(whereColumnNameArray[i]);
    }
    return this;
  }

  public QueryCommand addWhereColumn(String whereColumnName, String bindName) {
    whereColumns.put(whereColumnName, bindName);
    return this;
  }
  
  public String getTableName() {
    return tableName;
  }

  public QueryCommand setTableName(String tableName) {
    this.tableName = tableName;
    return this;
  }

  abstract public String toStatementString();
}
