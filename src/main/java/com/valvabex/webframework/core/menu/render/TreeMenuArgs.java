/*
 * Extends menu arguments with the extra values that the tree renderer writes into its WebTree
 * constructor: the root title and image, the context menu, and the lazy flag.
 */
package com.valvabex.webframework.core.menu.render;

import com.valvabex.webframework.core.menu.MenuArgs;

public interface TreeMenuArgs extends MenuArgs  {

    public String getRootImage();

    public void setRootImage(String rootImage);

    public String getRootTitle();

    public void setRootTitle(String rootTitle);

    public String getContextMenu();

    public void setContextMenu(String contextMenu);

    public boolean isLazy();

    public void setLazy(boolean lazy);

}
