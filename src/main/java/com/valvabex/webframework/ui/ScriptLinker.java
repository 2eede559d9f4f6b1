/*
 * Linker that renders its path as a script include through HtmlUtil.linkJavascript.
 */
package com.valvabex.webframework.ui;

import com.valvabex.webframework.util.HtmlUtil;

public class ScriptLinker extends UILinker {

    public ScriptLinker() {
    }

    public ScriptLinker(String path) {
        this.path = path;
    }

    protected String render() {
        return HtmlUtil.linkJavascript(path);
    }
}
