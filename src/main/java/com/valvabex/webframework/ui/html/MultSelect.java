/*
 * Select with the multiple attribute that marks every option whose value is in its values array.
 * It falls back to selectedIndex when no values are set.
 */
package com.valvabex.webframework.ui.html;

import com.valvabex.webframework.ui.UIAttribute;

public class MultSelect extends Select {
    private String[] values;

    public MultSelect() {
        setAttributeBoolean(UIAttribute.MULTIPLE, true);
    }

    public String[] getValues() {
        return values;
    }

    public void setValues(String[] values) {
        this.values = values;
    }

    /**
     * Wraps a single value into a one-element array, and null into null. getValue returns only the
     * first entry.
     */
    public void setValue(String value) {
        this.values = value != null ? new String[]{value} : null;
    }

    public String getValue() {
        return values != null ? values[0] : null;
    }

    protected void checkSelect(Option option, int index) {

        if (values != null) {
            for (int j = 0; j < values.length; j++) {
                // The inner loop stops at the first match. For example, values {"a","c"} select
                // the options valued a and c.
                if (values[j].equals(option.getValue())) {
                    option.setSelected(true);
                    break;
                }
            }
        } else {
            if (selectedIndex == index) {
                option.setSelected(true);
            }
        }

    }
}
