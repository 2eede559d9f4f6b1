/*
 * Tag whose begin step writes nothing and always skips its body.
 */
package com.valvabex.webframework.taglib.ctrl;

import com.valvabex.webframework.taglib.UITag;

import javax.servlet.jsp.tagext.Tag;

public class SplitLineTag extends UITag {

	public SplitLineTag() {
		super();
	}

	public int doBeginTag() {
		return Tag.SKIP_BODY;
	}

}
