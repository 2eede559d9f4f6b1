/*
 * Shared names and defaults for the text format: variable keys, delimiters and the N/A null
 * marker.
 */
package com.valvabex.webframework.text;

import java.util.HashMap;

public class TextParseKey
{
	public static final String DATA_FLAG = "data";
	
	public static final Class DEFAULT_CLASS = HashMap.class;

	public static final String CLASS_FLAG = "class"; //导出类定义的表头标示

	public static final String COLUMNS_FLAG = "columns"; //属性列标示

	/**
	 * Each character is a separate delimiter for StringTokenizer, so columns split on either tab
	 * or space.
	 */
	public static final String DEFAULT_COLUMNS_DELIM = "\t ";//导入属性列分隔符

	public static final String DELIM_FLAG = "separator";//导出分隔符定义
	
	public static final String DEFAULT_DELIM = "\t";
	
	public static final String NULL = "N/A";//空值

	public TextParseKey()
	{
	}
}
