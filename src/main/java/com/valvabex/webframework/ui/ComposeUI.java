/*
 * Base for renderable UI parts. The final toString returns render() output while visible and an
 * empty string once hidden. Helpers reach the per-thread context in UIContextManager for the
 * context path, the validation group, and script or CSS registration.
 */
package com.valvabex.webframework.ui;

import com.valvabex.webframework.core.html.js.ValidateGroup;

public abstract class ComposeUI implements WebUI {
    private boolean visible = true;
    private ComposeUI parentUI;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    protected String getContextPath() {
        return UIContextManager.getContext().getContextPath();
    }

    protected ValidateGroup getValidateGruop() {
        return UIContextManager.getContext().getValidateGroup();
    }

    protected ComposeUI getParentUI() {
        return parentUI;
    }

    protected void setParentUI(ComposeUI parentUI) {
        // Passing the component itself is ignored, so a part is never its own parent.
        if (this != parentUI) {
            this.parentUI = parentUI;
        }
    }

    protected void registerScript(String script) {
        UIContextManager.putScript(script);
    }

    protected void registerCss(String css) {
        UIContextManager.putCss(css);
    }

    abstract protected String render();

    public final String toString() {
        if (visible) {
            return render();
        } else {
            return "";
        }
    }
}
