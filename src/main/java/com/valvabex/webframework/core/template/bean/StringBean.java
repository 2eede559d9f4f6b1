/*
 * Template bean for a literal string. getBean returns the stored value whatever the root or
 * context, and toString wraps it in single quotes, e.g. 'abc'.
 */
package com.valvabex.webframework.core.template.bean;

import com.valvabex.webframework.core.wrapper.HttpContextWrapper;

/**
 * 字符串Bean模板
 */
public class StringBean implements BeanTemplate {

    private String value;

    public StringBean(String value) {
        this.value = value;
    }

    public Object getBean(Object root, HttpContextWrapper context) throws Exception {
        return value;
    }

    public String toString() {
        return "'" + value + "'";
    }
}
