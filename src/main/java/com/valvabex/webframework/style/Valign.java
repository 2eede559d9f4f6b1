/*
 * Holds four vertical alignment keywords (top, bottom, middle and baseline) as lower-case string
 * constants.
 */
package com.valvabex.webframework.style;

public interface Valign {
  public static final String TOP = "top";
  public static final String BOTTOM = "bottom";
  public static final String MIDDLE = "middle";
  public static final String BASELINE = "baseline";
}
