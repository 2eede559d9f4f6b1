/*
 * Holds the setter, getter and event MethodSets of one class, filled by
 * MethodHelper.findMethodMetaData and cached by MethodSetPool; each getter returns null until its
 * matching setter runs.
 */
package com.valvabex.webframework.core.invoke;

public class MethodMetaData {

    private MethodSet setter;
    private MethodSet getter;
    private MethodSet events;
    public MethodSet        getEventMetaData() {
        return events;
    }

    public MethodSet         getGetterMetaData() {
        return getter;
    }

    public MethodSet        getSetterMetaData() {
        return setter;
    }

    public void  setEventMetaData(MethodSet methodSet) {
        events = methodSet;

    }

    public void setSetterMetaData(MethodSet methodSet){
        setter = methodSet;
    }

    public void setGetterMetaData(MethodSet methodSet){
        getter = methodSet;
    }

}
