/*
 * Base for configuration entries tied to an Action through a named property. Each subclass decides
 * in setBean how its value is placed onto the given Action.
 */
package com.valvabex.webframework.config.struts;

import org.apache.struts.action.Action;

/**
 * 服务配置的基类，按属性名关联到Action
 */
public abstract class ServiceConfig {

    private String property;

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public abstract void setBean(Action action);
}
