/*
 * Keeps a registry of BeanTemplate objects by name, reached through a lazily created shared
 * instance. getInstance uses double-checked locking on a volatile field, and lookups and bindings
 * synchronize on the instance.
 */
package com.valvabex.webframework.core.template;

import com.valvabex.webframework.core.template.bean.BeanTemplate;

import java.util.HashMap;

/**
 * Bean模板上下文
 */
public class BeanTemplateContext {

    private static volatile BeanTemplateContext context;

    /**
     * The constructor is public, so an instance built directly has its own map, apart from the one
     * getInstance returns.
     */
    public BeanTemplateContext() {
        beans = new HashMap();
    }

    public static BeanTemplateContext getInstance() {
        if (context == null) {
            synchronized (BeanTemplateContext.class) {
                if (context == null)
                    context = new BeanTemplateContext();
            }
        }
        return context;
    }

    public synchronized BeanTemplate findBeanTemplate(String name) {
        return (BeanTemplate) beans.get(name);
    }

    /**
     * Binding a name that already exists replaces the earlier template.
     */
    public synchronized void bindBeanTemplate(String name, BeanTemplate bean) {
        beans.put(name, bean);
    }

    private HashMap beans;

}
