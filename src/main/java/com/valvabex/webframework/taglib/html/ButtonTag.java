package com.valvabex.webframework.taglib.html;

/**
 * <p>Title: Web校验框架</p>
 * <p>Description: 在表单中提供一个类型为button的按钮元素</p>
 * ClassName:{@link ButtonTag}
 */
public class ButtonTag extends SubmitTag {
	/**
	 * Reuses SubmitTag rendering, with the input type fixed to "button".
	 */
	public ButtonTag() {
		super();
		setType("button");
	}
}
