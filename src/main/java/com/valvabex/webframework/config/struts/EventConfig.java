/*
 * Bean for one event element under an action mapping; it carries only the name attribute that
 * Digester sets on it.
 */
package com.valvabex.webframework.config.struts;

/**
 * action的事件配置，&lt;event name="save"/&gt;
 */
public class EventConfig {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
