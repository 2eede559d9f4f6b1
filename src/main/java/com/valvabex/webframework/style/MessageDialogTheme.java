/*
 * Names the two message dialog themes, Alert and Text, as string constants.
 */
package com.valvabex.webframework.style;

public interface MessageDialogTheme {
  public final static String ALERT =  "Alert";
  public final static String TEXT =  "Text";
}
