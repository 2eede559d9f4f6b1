/*
 * Sets up a FlashTag to show a 100x100 transparent clock movie; setSize gives width and height the
 * same value.
 */
package com.valvabex.webframework.taglib.html;

/**
 * <p>Title: Web校验框架</p>
 * <p>Description: 显示flash时钟的标签</p>
 * ClassName:{@link ClockTag}
 */
public class ClockTag extends FlashTag {

	public ClockTag() {
		super();
		setWidth("100");
		setHeight("100");
		setSrc("/scripts/web/clock/clock.swf");
		setTransparent(true);
	}

	public void setSize(final String size) {
		setWidth(size);
		setHeight(size);
	}

}
