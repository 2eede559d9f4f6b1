/*
 * Names twelve validation rule keys as upper-case string constants. Each value is spelled the same
 * as its constant name, so a rule can be passed around or compared as plain text.
 */
package com.valvabex.webframework.style;

public interface ValidateRegulation {
  public static final String MAIL = "MAIL";
  public static final String NUMBER = "NUMBER";
  public static final String IP = "IP";
  public static final String PHONE = "PHONE";
  public static final String INTEGER = "INTEGER";
  public static final String DOUBLE = "DOUBLE";
  public static final String ENGLISH = "ENGLISH";
  public static final String CHINESE = "CHINESE";
  public static final String IDCARD = "IDCARD";
  public static final String DATE = "DATE";
  public static final String TIME = "TIME";
  public static final String TIMESTAMP = "TIMESTAMP";
}
