/*
 * Input whose type attribute is set to password at construction.
 */
package com.valvabex.webframework.ui.html;

public class Password extends Input {

    public Password() {
        setType("password");
    }
}
