/*
 * Maps short method names to MethodProxy entries in a HashMap; adding a name already present
 * replaces its entry, getMethod returns null for unknown names, and name and value order is
 * unspecified.
 */
package com.valvabex.webframework.core.invoke;

import java.util.HashMap;
import java.util.Iterator;

public class MethodSet {
    private HashMap     map    = new HashMap();
    public MethodSet(){}

    public MethodProxy getMethod(String methodName) {
        return (MethodProxy)map.get(methodName);
    }

    public void addMethod(String methodName , MethodProxy proxy) {
        map.put(methodName , proxy);
    }

    public String[] getMethodNames() {
        return (String[])map.keySet().toArray(new String[0]);
    }

    public void removeMethod(String methodName) {
        map.remove(methodName);
    }

    public Iterator iterator() {
        return map.values().iterator();
    }

    public int count() {
        return map.size();
    }
}
