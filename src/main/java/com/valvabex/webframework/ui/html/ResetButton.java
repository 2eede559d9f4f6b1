package com.valvabex.webframework.ui.html;

/**
 * Button retyped to reset after Button's constructor has set button.
 */
public class ResetButton extends Button {
    public ResetButton() {
        setType("reset");
    }
}
