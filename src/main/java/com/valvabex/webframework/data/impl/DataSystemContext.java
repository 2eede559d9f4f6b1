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

  static Class dataSystemContextClass;

	private DataSystemContext() {
	}

	/**
	 * The Class object is the lock. It is looked up once, stored in dataSystemContextClass, and
	 * reused after that. The null check inside the lock stops two threads from each creating an
	 * instance.
	 */
	public static DataSystemContext getInstance() {
    if (instance == null) {
      Class locker;
      if (dataSystemContextClass == null) { // one time
        locker = classForName("com.valvabex.webframework.data.impl.DataSystemContext");
        dataSystemContextClass = locker;
      }
      else {
        locker = dataSystemContextClass;
      }
      // 多线程问题
      synchronized (locker) {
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

  /**
   * Rethrows as the unchecked NoClassDefFoundError so callers need no catch block.
   */
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
