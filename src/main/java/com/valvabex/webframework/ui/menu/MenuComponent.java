/*
 * Contract for one menu item: an id and parentId that link items into a tree, display data, action
 * and target, a rule id, a child count, a free-form name/value property store, and an unwrap flag.
 */
package com.valvabex.webframework.ui.menu;

/**
 *  <code>MenuComponent</code> 封装了一个菜单组件用于显示.
 * 
 */
public interface MenuComponent {

    public int getChildCount();

    public void setChildCount(int childCount);

    public String getRuleId();

    public void setRuleId(String ruleId);

    public String getAction();

    public void setAction(String action);

    public String getDiscription();

    public void setDiscription(String discription);

    public String getId();

    public void setId(String id);

    public String getImage();

    public void setImage(String image);

    public String getParentId();

    public void setParentId(String parentId);

    public String getTarget();

    public void setTarget(String target);

    public String getTitle();

    public void setTitle(String title);

    /**
     * Holds named values beyond the fixed fields; getProperty reads them back by the same name.
     */
    public void setProperty(String name, String value);

    public String getProperty(String name);

    /**
     * 决定是否要丢弃当前菜单项并提升其子菜单项到更高的级别.
     * 要忽略 MenuComponent并提升自己的子节点，请将 unwrap 设置为 true.
     * @return boolean
     */
    public boolean isUnwrap();

    public void setUnwrap(boolean unwrap);

}
