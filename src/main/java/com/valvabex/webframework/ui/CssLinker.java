/*
 * Linker that renders its path as a stylesheet link through HtmlUtil.linkCss.
 */
package com.valvabex.webframework.ui;

import com.valvabex.webframework.util.HtmlUtil;

public class CssLinker extends UILinker {
    public CssLinker() {
    }

    public CssLinker(String path) {
        this.path = path;
    }

    protected String render() {
        return HtmlUtil.linkCss(path);
    }
}
