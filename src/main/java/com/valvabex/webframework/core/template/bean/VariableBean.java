/*
 * Template bean that looks up a named attribute through the context. If a property chain is
 * attached, it evaluates that chain against the found object.
 */
package com.valvabex.webframework.core.template.bean;

import com.valvabex.webframework.core.wrapper.HttpContextWrapper;

/**
 * 变量Bean模板, 按名称查找属性后再取其属性链
 */
public class VariableBean extends AbstractBean {

    /** 变量名称 */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getBean(Object root, HttpContextWrapper context) throws Exception {
        Object obj = context.findAttribute(name);
        // A missing attribute yields null directly, so the property chain is never handed a null
        // object.
        if (property != null && obj != null) {
            return property.getBean(obj, context);
        } else {
            return obj;
        }
    }

    public String toString() {
        // The text form is $<name> followed by the property chain's own text, e.g. $<user> when
        // there is no property.
        StringBuffer buf = new StringBuffer("$<").append(name).append(">");
        if (getProperty() != null) {
            buf.append(getProperty());
        }
        return buf.toString();
    }
}
