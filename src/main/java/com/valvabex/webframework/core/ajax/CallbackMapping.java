/*
 * Maps Ajax function names to server callback script text. FunctionAction.addFunctionHandler looks
 * up each handler's name here and passes the result, possibly null, to setCallback.
 */
package com.valvabex.webframework.core.ajax;

import java.util.HashMap;
import java.util.Map;

/**
 * 维护Ajax中函数与Callback函数的映射.
 * 
 *
 */
public class CallbackMapping {
    private Map mapping = new HashMap();

    public void addCallback(String functionName, String serverCallback) {
        this.mapping.put(functionName, serverCallback);
    }

    public String findCallback(String functionName) {
        // Returns null for an unknown name; FunctionHandler then emits no callback call.
        return (String) mapping.get(functionName);
    }

    public int count() {
        return mapping.size();
    }
}
