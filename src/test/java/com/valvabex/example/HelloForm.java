/*
 * Struts form bean filled from request parameters by property name; selectedIds takes all values
 * of a repeated selectedIds parameter as ints.
 */
package com.valvabex.example;

import org.apache.struts.action.ActionForm;

/**
 * The example's form bean.
 */
public class HelloForm extends ActionForm {

    private String name;

    private int[] selectedIds;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int[] getSelectedIds() {
        return selectedIds;
    }

    public void setSelectedIds(int[] selectedIds) {
        this.selectedIds = selectedIds;
    }
}
