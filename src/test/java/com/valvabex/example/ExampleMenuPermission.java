package com.valvabex.example;

import com.valvabex.webframework.ui.menu.MenuComponent;
import com.valvabex.webframework.ui.menu.MenuPermission;

/**
 * Hides the menu item whose id is {@code hidden} (set by a permission property in a menu file).
 */
public class ExampleMenuPermission implements MenuPermission {

    private String hidden;

    public void setHidden(String hidden) {
        this.hidden = hidden;
    }

    public boolean isAllowed(MenuComponent component) {
        return !component.getId().equals(hidden);
    }
}
