/*
 * Describes a choice control to a SelectRender; its count is mutable render state that renderers
 * read and advance.
 */
package com.valvabex.webframework.core.style.select;

/**
 * 选择控件接口.
 */
public interface SelectUI {

  String getClientName();

  Object getKeys();

  boolean isMultiple();

  String getSize();

  int getCount();

  void setCount(int count);

  void renderAttribute(StringBuffer sb);

  SelectRender getRender();

}
