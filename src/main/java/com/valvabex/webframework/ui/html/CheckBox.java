/*
 * Input of type checkbox. Its checked state is simply whether the checked attribute is present in
 * the attribute map.
 */
package com.valvabex.webframework.ui.html;

import com.valvabex.webframework.ui.UIAttribute;

public class CheckBox extends Input {

    public CheckBox() {
        setType("checkbox");
    }


    public boolean isChecked() {
        return getAttributeBoolean(UIAttribute.CHECKED);
    }

    public void setChecked(boolean checked) {
        setAttributeBoolean(UIAttribute.CHECKED, checked);
    }

}
