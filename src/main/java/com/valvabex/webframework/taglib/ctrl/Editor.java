/*
 * Empty class with only a no-argument constructor; it holds no state.
 */
package com.valvabex.webframework.taglib.ctrl;

public class Editor {

    public Editor() {
        super();
    }

}
