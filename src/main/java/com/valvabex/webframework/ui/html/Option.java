/*
 * Value object whose toString renders the option element, marking it selected when the flag is on.
 */
package com.valvabex.webframework.ui.html;

/**
 * One option of a Select, written as an option element.
 */
public class Option {
    private String value;
    private String text;
    private boolean selected;

    public Option(String value, String text) {
        this.value = value;
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Value and text are written as given; value "sh", text "Shanghai" and selected on give
     * <option value="sh" selected="selected">Shanghai</option>.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer("<option value=\"");
        buffer.append(value).append("\"");
        if (selected) {
            buffer.append(" selected=\"selected\"");
        }
        buffer.append(">").append(text).append("</option>");
        return buffer.toString();
    }
}
