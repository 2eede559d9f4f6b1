/*
 * Describes a text data file's layout: the record type to create, the field delimiter and the
 * ordered column property names, with type and delimiter starting from TextParseKey's defaults.
 */
package com.valvabex.webframework.text;

import java.util.ArrayList;
import java.util.List;

/**
 * 文本数据文件头: 数据类型、分隔符及属性列
 */
public class TextParseHeader {
	private Class type = TextParseKey.DEFAULT_CLASS;

	private String delim = TextParseKey.DEFAULT_DELIM;

	private List properties = new ArrayList();

	public Class getType() {
		return type;
	}

	public void setType(Class type) {
		this.type = type;
	}

	public String getDelim() {
		return delim;
	}

	public void setDelim(String delim) {
		this.delim = delim;
	}

	public void addProperty(String property) {
		properties.add(property);
	}

	/**
	 * Index follows the order of addProperty calls; an index outside 0 to propertyCount() - 1
	 * throws from the list.
	 */
	public String getProperty(int index) {
		return (String) properties.get(index);
	}

	public int propertyCount() {
		return properties.size();
	}

	/**
	 * Uses the type's no-argument constructor; any failure yields null instead of an exception, so
	 * callers must check for null.
	 */
	public Object newTypeInstance() {
		try {
			return type.newInstance();
		} catch (Exception e) {
			return null;
		}
	}
}
