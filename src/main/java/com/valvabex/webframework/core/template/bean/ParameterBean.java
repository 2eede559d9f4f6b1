/*
 * Template bean that resolves to a request parameter's value by name and ignores the root object.
 * Its text form is the name after an & prefix.
 */
package com.valvabex.webframework.core.template.bean;

import com.valvabex.webframework.core.wrapper.HttpContextWrapper;

/**
 * 请求参数Bean模板
 */
public class ParameterBean implements BeanTemplate {

    private String name;

    public ParameterBean(String name) {
        this.name = name;
    }

    public Object getBean(Object root, HttpContextWrapper context) throws Exception {
        // Through ServletContextWrapper this is request.getParameter, which gives null for an
        // absent parameter and the first value of a repeated one.
        return context.getParameter(name);
    }

    public String toString() {
        return "&" + name;
    }
}
