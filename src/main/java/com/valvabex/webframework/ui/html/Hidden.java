/*
 * Input whose type attribute is set to hidden at construction.
 */
package com.valvabex.webframework.ui.html;

public class Hidden extends Input{

    public Hidden() {
        setType("hidden");
    }
}
