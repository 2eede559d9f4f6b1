/*
 * Renders an input tag, followed by a red message span when the field is required or has a
 * regulation. In those cases it also adds a client-side Validate call to the thread's
 * ValidateGroup. render is final: it queues validation first, then calls renderInput, the hook
 * Select overrides. setRequire and setRegulation register the validation script, so it is linked
 * only if they run before the context renders its script paths.
 */
package com.valvabex.webframework.ui.html;

import com.valvabex.webframework.taglib.ScriptPath;
import com.valvabex.webframework.ui.UIAttribute;
import com.valvabex.webframework.util.HtmlUtil;

public class Input extends HtmlUI {
    protected String value;
    /**
     * When true the value is HTML-encoded on output; when false it is written raw.
     */
    protected boolean filter = true;
    protected boolean require;
    /**
     * Shown in the message span only when required. renderValidate passes a literal '*' instead of
     * this text.
     */
    private String message = "*";
    private String regulation;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRegulation() {
        return regulation;
    }

    public void setRegulation(String regulation) {
        this.regulation = regulation;
        registerScript(ScriptPath.VALIDATE);
    }

    public void setReadOnly(boolean readOnly) {
        setAttributeBoolean(UIAttribute.READONLY, readOnly);
    }

    /**
     * Builds the client-side Validate call. The second argument is the id of the span written by
     * prepareValidate, so both must use the same name + "_msg". Example: name "age", required,
     * with no regulation, gives new Validate('age','age_msg','*',true,null,null).
     */
    private String renderValidate() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("new Validate('").append(getName()).append("','").append(getName()).append("_msg','*',")
                .append(require).append(",null,");
        if (regulation != null) {
            // The regulation sits inside single quotes in the generated script, so it is escaped
            // as a JavaScript string.
            buffer.append("'").append(HtmlUtil.escapeJsString(regulation)).append("'");
        } else {
            buffer.append("null");
        }
        buffer.append(")");
        return buffer.toString();
    }

    public boolean isReadOnly() {
        return getAttributeBoolean(UIAttribute.READONLY);
    }

    public void setDisabled(boolean disabled) {
        setAttributeBoolean(UIAttribute.DISABLED, disabled);
    }

    public boolean isDisabled() {
        return getAttributeBoolean(UIAttribute.DISABLED);

    }

    public void setName(String name) {
        setAttribute(UIAttribute.NAME, name);
    }

    public String getName() {
        return getAttribute(UIAttribute.NAME);
    }

    public void setType(String type) {
        setAttribute(UIAttribute.TYPE, type);
    }

    public String getType() {
        return getAttribute(UIAttribute.TYPE);
    }

    public int getMaxLength() {
        return getAttributeInt(UIAttribute.MAX_LENGTH);
    }

    public void setMaxLength(int maxLength) {
        setAttributeInt(UIAttribute.MAX_LENGTH, maxLength);
    }

    public void setSize(int size) {
        setAttributeInt(UIAttribute.SIZE, size);
    }

    public int getSize() {
        return getAttributeInt(UIAttribute.SIZE);
    }

    //认证支持
    public void doValidate() {
        // Runs on each render, so rendering the same Input twice passes its Validate call to the
        // group twice.
        if (require || regulation != null) {
            getValidateGruop().addValidte(renderValidate());
        }
    }

    protected final String render() {
        doValidate();
        return renderInput();
    }

    protected String renderInput() {
        StringBuffer buffer = new StringBuffer("<input");
        prepareAttribute(buffer);
        // The value comes from its own field, not the attribute map, and is written after the
        // mapped attributes.
        buffer.append(" value=\"");
        // With filtering off, a null value is appended by StringBuffer as the text null.
        if (filter) {
            buffer.append(HtmlUtil.htmlEncode(value));
        } else {
            buffer.append(value);
        }
        buffer.append("\"/>");

        prepareValidate(buffer);
        return buffer.toString();
    }

    protected void prepareValidate(StringBuffer buffer) {
        if (require || regulation != null) {
            // The span id is name plus _msg, matching the second Validate argument. A field with
            // only a regulation gets an empty span.
            buffer.append("<span id=\"").append(getName()).append("_msg\" style=\"color:#FF0000\">").append(require ? message : "").append("</span>");
        }
    }

    public boolean isFilter() {
        return filter;
    }

    public void setFilter(boolean filter) {
        this.filter = filter;
    }


    public boolean isRequire() {
        return require;
    }

    public void setRequire(boolean require) {
        this.require = require;
        registerScript(ScriptPath.VALIDATE);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
