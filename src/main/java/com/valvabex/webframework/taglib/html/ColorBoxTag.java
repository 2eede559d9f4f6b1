package com.valvabex.webframework.taglib.html;

/**
 * <p>Title: Web校验框架</p>
 * <p>Description: 颜色输入文本框</p>
 * ClassName:{@link ColorBoxTag}
 */
public class ColorBoxTag extends TextBoxTag {
	/**
	 * 初始化元素
	 */
	public ColorBoxTag() {
		super();
		// The default size is 8. A size attribute on the tag is set after construction and
		// replaces it.
		this.setSize("8");
	}
}
