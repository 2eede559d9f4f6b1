/*
 * MenuPermission whose isAllowed returns true for any node; MenuPermissionFactory shares one
 * instance of it when no permission type is configured.
 */
package com.valvabex.webframework.core.menu;

import com.valvabex.webframework.ui.menu.MenuComponent;
import com.valvabex.webframework.ui.menu.MenuPermission;

public class DefaultMenuPermission implements MenuPermission {

	/* (non-Javadoc)
	 * @see com.valvabex.webframework.ui.menu.MenuPermission#isAllowed(MenuComponent)
	 */
	public boolean isAllowed(MenuComponent node) {
		//TODO检查该menucomponent权限是否可用
		return true;
	}
}
