package com.valvabex.webframework.taglib.ctrl;

/**
 * 导航标签
 */
public class NavigationTag extends MenuTag {

}
