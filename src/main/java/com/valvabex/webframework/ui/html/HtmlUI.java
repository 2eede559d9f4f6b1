/*
 * Base for HTML components that keep attributes in a lazily created map from name to string value.
 * Typed setters store values under UIAttribute names, and subclasses write the whole map into
 * their tag through prepareAttribute. Boolean attributes are present or absent instead of true or
 * false. Integers are stored as decimal text. Parent links go through ComposeUI.
 */
package com.valvabex.webframework.ui.html;

import com.valvabex.webframework.ui.ComposeUI;
import com.valvabex.webframework.ui.Control;
import com.valvabex.webframework.ui.UIAttribute;
import com.valvabex.webframework.util.Convert;
import com.valvabex.webframework.util.HtmlUtil;

import java.util.HashMap;
import java.util.Map;

public abstract class HtmlUI extends ComposeUI implements Control {
    private Map attributes;
    /**
     * Mirrors the id attribute, but only setId keeps the two in step; setAttribute with "id"
     * leaves this field unchanged.
     */
    protected String id;

    protected void setParent(HtmlUI ui) {
        setParentUI(ui);
    }

    public HtmlUI getParent() {
        return (HtmlUI) getParentUI();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
        setAttribute(UIAttribute.ID, id);
    }

    public String getOnChange() {
        return getAttribute(UIAttribute.ON_CHANGE);
    }

    public void setOnChange(String onChange) {
        setAttribute(UIAttribute.ON_CHANGE, onChange);
    }

    public String getOnClick() {
        return getAttribute(UIAttribute.ON_CLICK);
    }

    public void setOnClick(String onClick) {
        setAttribute(UIAttribute.ON_CLICK, onClick);
    }

    public void setOnDbClick(String onDbClick) {
        setAttribute(UIAttribute.ON_DBCLICK, onDbClick);
    }

    public String getOnDbClick() {
        return getAttribute(UIAttribute.ON_DBCLICK);
    }


    public String getTitle() {
        return getAttribute(UIAttribute.TITLE);
    }

    public void setTitle(String title) {
        setAttribute(UIAttribute.TITLE, title);
    }

    public String getStyle() {
        return getAttribute(UIAttribute.STYLE);
    }

    public void setStyle(String style) {
        setAttribute(UIAttribute.STYLE, style);
    }

    public String getStyleClass() {
        return getAttribute(UIAttribute.CLASS);
    }

    public void setStyleClass(String styleClass) {
        setAttribute(UIAttribute.CLASS, styleClass);
    }

    /**
     * A null value is stored as an entry, which getAttributeBoolean then reads as false.
     */
    public void setAttribute(String name, String value) {
        if (attributes == null) {
            attributes = new HashMap();
        }
        attributes.put(name, value);
    }

    protected String getAttribute(String name) {
        if (attributes == null) {
            return null;
        }
        return (String) attributes.get(name);
    }

    protected void setAttributeInt(String name, int value) {
        if (attributes == null) {
            attributes = new HashMap();
        }
        attributes.put(name, String.valueOf(value));
    }

    protected int getAttributeInt(String name) {
        // Parses the stored text with Convert.toInt. For example, setAttributeInt for size with 20
        // stores "20".
        return Convert.toInt(attributes.get(name));
    }

    protected void setAttributeBoolean(String name, boolean value) {
        if (attributes == null) {
            attributes = new HashMap();
        }
        // Presence is the value: true stores the name as its own value, so readonly maps to
        // "readonly", and false removes the key so it is not rendered.
        if (value) {
            attributes.put(name, name);
        } else {
            attributes.remove(name);
        }
    }

    protected boolean getAttributeBoolean(String name) {
        return attributes != null && attributes.get(name) != null;
    }

    public void prepareAttribute(StringBuffer buffer) {
        // With no attributes set nothing is appended, so the tag stays bare, for example "<div>".
        if (attributes != null && !attributes.isEmpty()) {
            buffer.append(HtmlUtil.renderMapToXmlAttribute(attributes));
        }
    }
}
