/*
 * Holds the three horizontal alignment keywords left, right and center as string constants.
 */
package com.valvabex.webframework.style;

public interface Align{
  public static final String LEFT = "left";
  public static final String RIGHT = "right";
  public static final String CENTER = "center";
}
