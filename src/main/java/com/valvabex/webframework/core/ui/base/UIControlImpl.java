/*
 * Stores a control's attributes as string key-value pairs in a map that can be replaced whole or
 * updated one entry at a time.
 */
package com.valvabex.webframework.core.ui.base;

import com.valvabex.webframework.ui.Control;

import java.util.HashMap;
import java.util.Map;

public class UIControlImpl implements Control {
    private Map attributes = new HashMap();

    public UIControlImpl() {
    }

    public Map getAttributes() {
        return attributes;
    }

    public void setAttributes(Map attributes) {
        this.attributes = attributes;
    }

    /**
     * The key "ui" is rejected with IllegalArgumentException. Any other key overwrites an earlier
     * value.
     */
    public void setAttribute(String key, String value) {
        if ("ui".equals(key))
            throw new IllegalArgumentException("不允许改变属性ui值");
        attributes.put(key, value);
    }

    /**
     * Stored as the text "true" or "false".
     */
    public void setVisible(boolean visible) {
        setAttribute("visible", String.valueOf(visible));
    }
}
