/*
 * Keeps a single LicContext, created when the class is initialized, and hands it out through
 * getInstance.
 */
package com.valvabex.webframework.core.security.lic;

import java.util.HashMap;

/**
 * 授权上下文（单例）
 */
public class LicContext {

  private HashMap map = new HashMap();

  private static LicContext _instance = new LicContext();

  private LicContext() {
  }

  public static LicContext getInstance() {
    if (_instance == null) {
      // The lock object is this type's Class, looked up by name on first use and cached in
      // licContextClass.
      synchronized (licContextClass == null ? (licContextClass = classForName("com.valvabex.webframework.core.security.lic.LicContext"))
          : licContextClass) {
        if (_instance == null) {
          _instance = new LicContext();
        }
      }
    }

    return _instance;
  }

  static Class licContextClass;

  /**
   * Rethrows a missing class as NoClassDefFoundError, an unchecked Error, so callers need no
   * checked exception handling.
   */
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
