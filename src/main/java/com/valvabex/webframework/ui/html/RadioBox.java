package com.valvabex.webframework.ui.html;

/**
 * CheckBox retyped to radio, keeping checked as its selection state.
 */
public class RadioBox extends CheckBox {
    public RadioBox() {
        setType("radio");
    }
}
