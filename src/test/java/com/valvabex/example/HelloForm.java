package com.valvabex.example;

import org.apache.struts.action.ActionForm;

/**
 * The example's form bean.
 */
public class HelloForm extends ActionForm {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
