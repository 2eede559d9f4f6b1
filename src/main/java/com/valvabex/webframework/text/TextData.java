/*
 * Holds one import's result; getData and getFail return the live lists, so callers add records and
 * TextErrorLine entries to them directly.
 */
package com.valvabex.webframework.text;

import java.util.ArrayList;
import java.util.List;

/**
 * 导入结果: 成功的记录及失败的行(TextErrorLine)
 */
public class TextData {
	private Class type;

	private List data = new ArrayList();

	private List fail = new ArrayList();

	public Class getType() {
		return type;
	}

	public void setType(Class type) {
		this.type = type;
	}

	public List getData() {
		return data;
	}

	public List getFail() {
		return fail;
	}
}
