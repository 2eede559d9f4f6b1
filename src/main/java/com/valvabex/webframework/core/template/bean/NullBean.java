/*
 * A bean template that ignores its root and context and always yields null.
 */
package com.valvabex.webframework.core.template.bean;

import com.valvabex.webframework.core.wrapper.HttpContextWrapper;

/**
 * 空的Bean模板
 */
public class NullBean implements BeanTemplate {

    public Object getBean(Object root, HttpContextWrapper context) throws Exception {
        return null;
    }
}
