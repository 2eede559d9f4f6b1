/*
 * Attribute keys, named after the data row and page style tag classes.
 */
package com.valvabex.webframework.taglib;

public class UIConstant {
	public final static String DATA_ROW_KEY = "com.valvabex.webframework.taglib.html.DataRowTag";

	public final static String DATA_PAGE_KEY = "com.valvabex.webframework.taglib.html.PageStyleTag";
}
