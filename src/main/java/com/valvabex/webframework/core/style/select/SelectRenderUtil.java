/*
 * Holds shared instances of the three renderers; they keep no fields, so per-control state lives
 * in SelectUI.
 */
package com.valvabex.webframework.core.style.select;

/**
 * 预定义的选择项渲染实例.
 */
public class SelectRenderUtil {

  public static final SelectRender OPTION = new OptionSelectRender();

  public static final SelectRender TEXT = new TextSelectRender();
  
  public static final SelectRender CHECKBOX = new CheckboxSelectRender();
}
