/*
 * Empty class with no fields or methods.
 */
package com.valvabex.webframework.ui;

public class UIHelper {
}
