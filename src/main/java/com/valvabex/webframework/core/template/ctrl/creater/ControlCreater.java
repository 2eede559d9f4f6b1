/*
 * Base for factories that build a ControlTemplate from parsed parameter beans. Each creator
 * carries a name plus the minimum and maximum number of parameters it accepts.
 */
package com.valvabex.webframework.core.template.ctrl.creater;

import com.valvabex.webframework.core.template.bean.BeanTemplate;
import com.valvabex.webframework.core.template.ctrl.ControlTemplate;

/**
 * 控件创建器, 按名称注册, 限定参数个数
 */
public abstract class ControlCreater {
	private String name;
	private int minSize;
	private int maxSize;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getMinSize() {
		return minSize;
	}
	public void setMinSize(int minSize) {
		this.minSize = minSize;
	}
	public int getMaxSize() {
		return maxSize;
	}
	public void setMaxSize(int maxSize) {
		this.maxSize = maxSize;
	}
	/**
	 * The bounds are only stored here, so checking param.length against minSize and maxSize is
	 * left to whoever calls create.
	 */
	public abstract ControlTemplate create(BeanTemplate[] param);
}
