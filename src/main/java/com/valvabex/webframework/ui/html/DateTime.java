package com.valvabex.webframework.ui.html;

import com.valvabex.webframework.taglib.ScriptPath;

/**
 * The type field here is the picker mode for the onfocus script. setType is overridden, so Input's
 * type attribute is never set through it.
 */
public class DateTime extends Input {
    private String type = "date|time";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Read-only, so the value comes from the picker rather than typing. The constructor sets the
     * input's type attribute to "text"; the mode stays "date|time".
     */
    public DateTime() {
        registerScript(ScriptPath.DATE);
        super.setType("text");
        setAttribute("onblur", "win.datetime.hidden()");
        setReadOnly(true);

    }

    /**
     * Built at render time, so a setType call made after construction still reaches the script.
     */
    protected String renderInput() {
        setAttribute("onfocus", "win.datetime.show(this,'" + type + "')");
        return super.renderInput();
    }
}
