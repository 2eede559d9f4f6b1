package com.valvabex.webframework.ui;

/**
 * HTML实体的基本对象。
 */
public interface WebUI {
}
