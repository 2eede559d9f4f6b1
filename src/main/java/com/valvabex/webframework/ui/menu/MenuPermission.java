/*
 * Decides per menu component whether it may be shown; true allows it.
 */
package com.valvabex.webframework.ui.menu;

/**
 * <code>MenuPermission</code> 是用于确定菜单可见性这一类的类的基础接口.
 * 通过实现这一接口,可以定制自己规则来确定可见性.
 */
public interface MenuPermission {

    public boolean isAllowed(MenuComponent component);

}
