/*
 * Holds a single unnamed root Template, created lazily with double-checked locking on a volatile
 * field. Bound templates become children of the root, and lookups start there, so an unknown name
 * throws NotSuchTemplateException.
 */
package com.valvabex.webframework.core.template;

/**
 * Template的上下文环境.
 * @see com.valvabex.webframework.core.template.Template
 */
public class TemplateContext {

    private TemplateContext() {
        rootTemplate = new Template();
    }

    public static TemplateContext getInstance() {
        if (context == null) {
            synchronized (TemplateContext.class) {
                if (context == null) {
                    context = new TemplateContext();
                }
            }
        }
        return context;
    }

    public Template findTemplate(String namePath) {
        return rootTemplate.findTemplate(namePath);
    }

    public void bindTemplate(Template template) {
        rootTemplate.addSubTemplate(template);
    }

    private Template rootTemplate;

    private static volatile TemplateContext context;

}
