/*
 * Base for named painters, where each subclass's draw builds a BufferedImage from an HTTP request.
 */
package com.valvabex.webframework.core.chart;

import java.awt.image.BufferedImage;

import javax.servlet.http.HttpServletRequest;

/**
 * 图片绘制抽象类。
 */
public abstract class ChartPainter {
	protected String		name;

	public abstract BufferedImage draw(HttpServletRequest request);

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
