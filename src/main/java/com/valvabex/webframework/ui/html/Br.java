/*
 * Component rendering a bare self-closing line break, ignoring any attributes.
 */
package com.valvabex.webframework.ui.html;

public class Br extends HtmlUI {

    protected String render() {
        return "<br/>";
    }
}
