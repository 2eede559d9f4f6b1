/*
 * Single-line text input; the constructor fixes its type to text.
 */
package com.valvabex.webframework.ui.html;

/**
 * 文本框
 */
public class TextBox extends Input {
	
    public TextBox() {
        setType("text");
    }
}
