/*
 * Pairs a session id with the DataConnection that supplies its JDBC connections. DataSystemContext
 * registers sessions under this id. newObject passes the class and the id to ProxyHelper, and
 * createObjectQuery hands this session to a new ObjectQuery.
 */
package com.valvabex.webframework.data.impl;

import com.valvabex.webframework.data.DataSession;
import com.valvabex.webframework.data.conn.DataConnection;
import com.valvabex.webframework.data.proxy.ProxyHelper;
import com.valvabex.webframework.data.query.ObjectQuery;

import java.sql.Connection;
import java.sql.SQLException;

public class SessionImpl implements DataSession {
  private DataConnection dataConnection;
  private String sessionId;
  
  public String getSessionId() {
    return sessionId;
  }

  protected void setSessionId(String sessionId) {
    this.sessionId = sessionId;
  }
  private Connection getConnection() throws SQLException {

    return dataConnection.getConnection();
  }

  public ObjectQuery createObjectQuery(Class clazz) {
    return new ObjectQuery(this);
  }

  public Object newObject(Class clazz) {
    return ProxyHelper.createNewProxy(clazz, sessionId);
  }

  protected DataConnection getDataConnection() {
    return dataConnection;
  }

  protected void setDataConnection(DataConnection dataConnection) {
    this.dataConnection = dataConnection;
  }
}
