package com.valvabex.webframework.data.impl;

import com.valvabex.webframework.data.DataSession;

import java.util.HashMap;

public class DataSystemContext {
	private HashMap configurations = new HashMap();

	private HashMap classmetas = new HashMap();

	private HashMap sesions = new HashMap();

	/**
	 * Created lazily by getInstance.
	 */
	private static volatile DataSystemContext instance = null;

	private DataSystemContext() {
	}

	/**
	 * The Class object is the lock. The null check inside the lock stops two threads from each
	 * creating an instance.
	 */
	public static DataSystemContext getInstance() {
    if (instance == null) {
      // 多线程问题
      synchronized (DataSystemContext.class) {
        if (instance == null)
          instance = new DataSystemContext();
      }
    }
    return instance;
  }

	/**
	 * Only looks up a session registered earlier. It returns null when none is registered under
	 * this id.
	 */
	public DataSession createSession(String sessionId) {
		return (DataSession) sesions.get(sessionId);
	}

	/**
	 * A second session with the same id replaces the first.
	 */
	void registerSession(SessionImpl session) {
		sesions.put(session.getSessionId(), session);
	}
}
