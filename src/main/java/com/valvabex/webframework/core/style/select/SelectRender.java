/*
 * Writes a choice control into a StringBuffer in three steps: begin once, one call per option,
 * then end.
 */
package com.valvabex.webframework.core.style.select;

/**
 * 选择项显示结果渲染.
 */
public interface SelectRender {

  void renderBegin(StringBuffer sb, SelectUI selectUI);

  void renderOption(StringBuffer sb, SelectUI selectUI, String value, String disp, boolean isSelected);

  void renderEnd(StringBuffer sb, SelectUI selectUI);
}
