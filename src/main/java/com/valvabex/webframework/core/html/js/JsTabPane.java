package com.valvabex.webframework.core.html.js;

/**
 * Holds only a private name and has no accessors.
 */
public class JsTabPane {
    private String name;
}
