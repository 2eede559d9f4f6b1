/*
 * Per-request rendering state: a context path, a validation group, and script and stylesheet paths
 * that can be tested and rendered as link tags.
 */
package com.valvabex.webframework.ui;

import com.valvabex.webframework.core.html.js.ValidateGroup;

public interface UIContext {
    public ValidateGroup getValidateGroup();

    public String getContextPath();

    public void setContextPath(String contextPath);

    public void putScriptPath(String path);

    public void putCssPath(String path);

    public String renderCssPath();

    public String renderScriptPath();

    public boolean matchScriptPath(String path);

    public boolean matchCssPath(String path);
}
