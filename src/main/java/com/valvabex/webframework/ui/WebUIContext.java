/*
 * Default UIContext. It keeps scripts in an insertion-ordered SequencedHashMap and styles in a
 * HashMap, each keyed by the path as given and mapped to a linker for the prefixed path.
 * Registering the same path again replaces the earlier linker, so each path yields one tag.
 * Rendering joins the linkers with StringUtil.join, and a null result becomes an empty string.
 */
package com.valvabex.webframework.ui;

import com.valvabex.webframework.core.html.js.ValidateGroup;
import com.valvabex.webframework.util.StringUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections.SequencedHashMap;

public class WebUIContext implements UIContext, Serializable {
    private String contextPath = "";
    private SequencedHashMap scripts;
    private HashMap styles;
    private ValidateGroup validateGroup;


    public ValidateGroup getValidateGroup() {
        if (validateGroup == null) {
            validateGroup = new ValidateGroup();
        }
        return validateGroup;
    }

    public String getContextPath() {
        return this.contextPath;
    }

    public void setContextPath(String contextPath) {
        this.contextPath = contextPath;
    }

    public void putScriptPath(String path) {
        if (path != null) {
            // The prefix is captured now, so setContextPath must come before registration. For
            // example, context "/app" and "/js/a.js" give a linker for "/app/js/a.js", while the
            // key stays "/js/a.js".
            ScriptLinker linker = new ScriptLinker(contextPath + path);
            getScripts().put(path, linker);

        }
    }

    public boolean matchScriptPath(String path) {
        // A null map means nothing has been registered yet, and the lookup does not create one.
        if (path == null || scripts == null) {
            return false;
        }
        return scripts.get(path) != null;

    }

    public boolean matchCssPath(String path) {
        if (path == null || styles == null) {
            return false;
        }
        return styles.get(path) != null;

    }

    private Map getScripts() {
        if (scripts == null) {
            scripts = new SequencedHashMap();
        }
        return scripts;
    }

    public Map getStyles() {
        if (styles == null) {
            styles = new HashMap();
        }
        return styles;
    }

    public void putCssPath(String path) {
        if (path != null) {
            CssLinker linker = new CssLinker(contextPath + path);
            getStyles().put(path, linker);
        }
    }

    public String renderCssPath() {
        // Styles sit in a plain HashMap, so unlike scripts their output order need not follow
        // registration order.
        String css = StringUtil.join(styles, null);
        return css == null ? "" : css;

    }

    public String renderScriptPath() {
        String script = StringUtil.join(scripts, null);
        return script == null ? "" : script;
    }

    public void finalize() throws Throwable {
        super.finalize();
    }
}
