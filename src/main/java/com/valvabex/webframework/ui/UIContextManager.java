/*
 * Keeps one UIContext per thread, creating a WebUIContext on first access, and offers static
 * shortcuts onto it.
 */
package com.valvabex.webframework.ui;

import com.valvabex.webframework.taglib.ScriptPath;

public class UIContextManager {
    private static ThreadLocal contexts = new ThreadLocal();

    public static UIContext getContext() {
        UIContext context = (UIContext) contexts.get();
        if (context == null) {
            context = new WebUIContext();
            contexts.set(context);
        }
        return context;
    }

    /**
     * Drops this thread's context, so the next getContext call starts from an empty WebUIContext
     * instead of earlier registrations.
     */
    public static void clear() {
        contexts.set(null);
    }

    public static void setContextPath(String contextPath) {
        getContext().setContextPath(contextPath);
    }

    /**
     * True once the upload script path is registered on this thread's context, for example by the
     * FileBox constructor.
     */
    public static boolean hasUpload() {
        return getContext().matchScriptPath(ScriptPath.UPLOAD);
    }

    public static void putScript(String script) {
        getContext().putScriptPath(script);
    }

    public static void putCss(String css) {
        getContext().putCssPath(css);
    }
}
