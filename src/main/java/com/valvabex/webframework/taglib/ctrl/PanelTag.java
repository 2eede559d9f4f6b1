/*
 * Body tag that stores href, width, height and title but adds no behavior or output of its own
 * beyond UIBodyTag.
 */
package com.valvabex.webframework.taglib.ctrl;

import com.valvabex.webframework.taglib.UIBodyTag;

//TODO:补充
public class PanelTag extends UIBodyTag {
	
	private String href;
	private String width;
	private String height;
	private String title;

	public PanelTag() {
		super();
		
	}
}
