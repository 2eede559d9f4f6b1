/*
 * Process-wide singleton that holds the Ajax base script and a synchronized registry of
 * FunctionAction objects keyed by type. getInstance creates the instance lazily with
 * double-checked locking. getBaseScript loads Ajax.js from the classpath on first use and then
 * returns the cached text.
 */
package com.valvabex.webframework.core.ajax;

import com.valvabex.webframework.util.ClassUtil;
import com.valvabex.webframework.util.FileUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 维护ajax中间的信息 可以从这里获取脚本信息.
 * 
 */
public class AjaxConext {

    private String baseScript;

    /**
     * An action added with a type that is already present replaces the earlier one.
     */
    private Map actions = Collections.synchronizedMap(new HashMap());

    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile AjaxConext _instance;

    /**
     * The constructor is private, so the only instance comes from getInstance.
     */
    private AjaxConext() {

    }

    public String getBaseScript() throws IOException {
        // The resource is read only while no text is cached; later calls return the stored string.
        if (baseScript == null) {
            InputStream is = ClassUtil
                    .getInputStreamInClass("com/valvabex/webframework/core/ajax/base/Ajax.js");
            baseScript = FileUtil.readText(is);
        }
        return baseScript;
    }

    public static AjaxConext getInstance() {
        // The outer check skips the lock once the instance exists. The inner check, under the
        // class lock, stops two threads that both saw null from each creating an instance.
        if (_instance == null) {
            synchronized (AjaxConext.class) {
                if (_instance == null) {
                    _instance = new AjaxConext();
                }
            }
        }
        return _instance;
    }

    public void addAction(FunctionAction action) {
        actions.put(action.getType(), action);
    }

    public FunctionAction findAction(String type) {
        return (FunctionAction) actions.get(type);
    }

    /**
     * Returns the removed action, or null if no action had that type.
     */
    public FunctionAction removeAction(String type) {
        return (FunctionAction) actions.remove(type);
    }

    public int count() {
        return actions.size();
    }

    public Iterator iterator() {
        return actions.values().iterator();

    }
}
