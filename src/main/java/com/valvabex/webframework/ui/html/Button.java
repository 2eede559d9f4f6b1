/*
 * Input whose type attribute is set to button at construction.
 */
package com.valvabex.webframework.ui.html;

public class Button extends Input {

    public Button() {
        setType("button");
    }
}
