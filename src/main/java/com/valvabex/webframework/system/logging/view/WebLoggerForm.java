/*
 * Struts form bean with one name property, which Struts fills from the request parameter of the
 * same name.
 */
package com.valvabex.webframework.system.logging.view;

import org.apache.struts.action.ActionForm;

public class WebLoggerForm extends ActionForm {
    private String name;
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
}
