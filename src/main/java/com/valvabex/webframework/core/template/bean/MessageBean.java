/*
 * Template bean that resolves to a localized message: it takes the Struts MessageResources stored
 * on the request and looks up its key for the request's locale.
 */
package com.valvabex.webframework.core.template.bean;

import com.valvabex.webframework.core.wrapper.HttpContextWrapper;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.Globals;
import org.apache.struts.util.MessageResources;

/**
 * 资源信息Bean模板, 按键值取资源库中的信息
 */
public class MessageBean implements BeanTemplate {

    private String key;

    public MessageBean(String key) {
        this.key = key;
    }

    public Object getBean(Object root, HttpContextWrapper context) throws Exception {
        HttpServletRequest request = context.getRequest();
        // MessageResources must already be on the request under Globals.MESSAGES_KEY, since m is
        // used without a null check.
        MessageResources m = (MessageResources) request.getAttribute(Globals.MESSAGES_KEY);
        return m.getMessage(request.getLocale(), key);
    }

    public String toString() {
        // The text form is the key with an @ prefix, e.g. "@title".
        return "@" + key;
    }
}
