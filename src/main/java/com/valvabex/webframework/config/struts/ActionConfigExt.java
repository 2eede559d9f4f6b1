/*
 * Struts action mapping that also holds event configurations keyed by event name, and whose scope
 * defaults to request.
 */
package com.valvabex.webframework.config.struts;

import java.util.HashMap;

import org.apache.struts.action.ActionMapping;

/**
 * ActionConfig的事件扩展
 * 
 *   
 *
 */
public class ActionConfigExt extends ActionMapping implements Cloneable {
    /**
     * Maps event name to EventConfig.
     */
    protected HashMap events = new HashMap();

    public ActionConfigExt() {
        super();

        setScope("request");

    }

    public int getEventCount() {
        return this.events.size();
    }

    public EventConfig[] findEventConfigs() {
        EventConfig results[] = new EventConfig[events.size()];
        // The array follows HashMap order, not the order in which events were added.
        return (EventConfig[]) events.values().toArray(results);
    }

    public EventConfig findEventConfig(String name) {
        return (EventConfig) events.get(name);
    }

    public void addEventConfig(EventConfig event) {

        // configured is the inherited frozen flag; once it is true, no events can be added.
        if (configured) {
            throw new IllegalStateException("Configuration is frozen");
        }
        // An event whose name is already present replaces the earlier one.
        events.put(event.getName(), event);

    }

    public Object clone() {
    	Object obj=null;
    	// The class is Cloneable, so this is not expected to throw. If it does, the trace is
    	// printed and null is returned.
    	try {
			obj= super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return obj;
    }
}
