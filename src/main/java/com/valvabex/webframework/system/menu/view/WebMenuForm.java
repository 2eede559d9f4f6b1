/*
 * Struts form bean with menu and id values, which Struts sets from the request parameters named
 * menu and id.
 */
package com.valvabex.webframework.system.menu.view;

import org.apache.struts.action.ActionForm;

public class WebMenuForm extends ActionForm {
    private String menu;
    private String id;
    public String getMenu() {
        return menu;
    }
    public void setMenu(String menu) {
        this.menu = menu;
    }
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
}
