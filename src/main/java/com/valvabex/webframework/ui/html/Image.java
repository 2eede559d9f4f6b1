/*
 * Image component whose getters and setters are thin views over the attribute map. Every value,
 * src included, is written as an attribute of a self-closing img tag followed by a newline.
 */
package com.valvabex.webframework.ui.html;

import com.valvabex.webframework.ui.UIAttribute;

public class Image extends HtmlUI {

    /**
     * Values are strings as they appear in markup; no unit or number check is made.
     */
    public String getAlign() {
        return getAttribute(UIAttribute.ALIGN);
    }

    public void setAlign(String align) {
        setAttribute(UIAttribute.ALIGN, align);
    }

    public String getBorder() {
        return getAttribute(UIAttribute.BORDER);
    }

    public void setBorder(String border) {
        setAttribute(UIAttribute.BORDER, border);
    }

    public String getHeight() {
        return getAttribute(UIAttribute.HEIGHT);
    }

    public void setHeight(String height) {
        setAttribute(UIAttribute.HEIGHT, height);
    }

    public String getHspace() {
        return getAttribute(UIAttribute.HSPACE);
    }

    public void setHspace(String hspace) {
        setAttribute(UIAttribute.HSPACE, hspace);
    }

    public String getSrc() {
        return getAttribute(UIAttribute.SRC);
    }

    public void setSrc(String src) {
        setAttribute(UIAttribute.SRC, src);
    }

    public String getVspace() {
        return getAttribute(UIAttribute.VSPACE);
    }

    public void setVspace(String vspace) {
        setAttribute(UIAttribute.VSPACE, vspace);
    }

    public String getWidth() {
        return getAttribute(UIAttribute.WIDTH);
    }

    public void setWidth(String width) {
        setAttribute(UIAttribute.WIDTH, width);
    }


    /**
     * A null setter argument stays in the map as a null entry rather than removing the key.
     */
    protected String render() {
        StringBuffer buffer=new StringBuffer("<img");
        prepareAttribute(buffer);
        buffer.append("/>\n");
        return buffer.toString();
    }
}
