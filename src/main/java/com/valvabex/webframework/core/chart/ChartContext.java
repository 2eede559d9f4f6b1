/*
 * Keeps one shared registry of ChartPainter objects by name. It is created in the static
 * initializer and reached through getInstance.
 */
package com.valvabex.webframework.core.chart;

import com.valvabex.webframework.core.basic.ComponentContext;

/**
 * 图表绘制器的上下文。
 */
public class ChartContext extends ComponentContext {
	private static ChartContext	context;

	static {
		context = new ChartContext();
	}

	// 屏蔽外部创建对象
	private ChartContext() {
		super();
	}

	public static ChartContext getInstance() {
		return context;
	}

	public void addChartPainter(String name, ChartPainter painter) {
		context.addChildByConvert(name, painter);
	}

	public ChartPainter getChartPainter(String name) {
		// Gives null for an unknown name.
		return (ChartPainter) context.getChild(name);
	}
}
