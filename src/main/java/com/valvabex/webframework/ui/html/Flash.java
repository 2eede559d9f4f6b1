/*
 * Component that keeps Flash embed settings in its own fields, not the attribute map, and renders
 * them through HtmlUtil.linkFlash. Loop and autoplay default to true and transparent to false.
 */
package com.valvabex.webframework.ui.html;

import com.valvabex.webframework.util.HtmlUtil;

public class Flash extends HtmlUI {
    private String src;
    private String width;
    private String height;
    private boolean transparent = false;
    private boolean loop = true;
    private boolean autoplay = true;

    public boolean isAutoplay() {
        return autoplay;
    }

    public void setAutoplay(boolean autoplay) {
        this.autoplay = autoplay;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public boolean isLoop() {
        return loop;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public boolean isTransparent() {
        return transparent;
    }

    public void setTransparent(boolean transparent) {
        this.transparent = transparent;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    /**
     * Attributes set through setAttribute, id and style included, are not used here, since only
     * the fields reach linkFlash.
     */
    public String render() {
        return HtmlUtil.linkFlash(src, width, height, transparent, loop, autoplay);
    }
}
