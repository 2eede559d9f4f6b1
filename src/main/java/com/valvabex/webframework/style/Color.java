/*
 * Holds seven named colours as string constants, each written as a six-digit hexadecimal RGB value
 * in the #RRGGBB form used by HTML and CSS.
 */
package com.valvabex.webframework.style;

public interface Color {
  public final static String BLACK = "#000000";
  public final static String WHITE = "#FFFFFF";
  public final static String RED = "#FF0000";
  public final static String BLUE = "#0000FF";
  public final static String YELLOW = "#FFFF00";
  public final static String GREEN = "#00FF00";
  public final static String ORANGE = "#FFCC00";
}
