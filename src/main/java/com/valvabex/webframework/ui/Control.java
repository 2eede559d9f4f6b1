/*
 * Contract for controls that take named attributes and a visibility flag.
 */
package com.valvabex.webframework.ui;

public interface Control extends WebUI{
    public void setAttribute(String name, String value);
    public void setVisible(boolean visible);
}
