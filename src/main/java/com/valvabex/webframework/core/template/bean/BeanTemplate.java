/*
 * Evaluates one step of a bean path against a root object and the request context.
 */
package com.valvabex.webframework.core.template.bean;

import com.valvabex.webframework.core.wrapper.HttpContextWrapper;

/**
 * Bean模板
 */
public interface BeanTemplate {

    public Object getBean(Object root, HttpContextWrapper context) throws Exception;

}
