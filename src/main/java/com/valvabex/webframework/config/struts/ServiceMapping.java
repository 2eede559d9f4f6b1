/*
 * Registry of ServiceConfig objects keyed by their property value, exposed for iteration through
 * Iteratorable.
 */
package com.valvabex.webframework.config.struts;

import com.valvabex.webframework.util.Iteratorable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 该对象实现Iteratorable接口.提供了ServiceConfig的关联
 * 
 *   
 *
 */
public class ServiceMapping implements Iteratorable{
    private Map mappings=new HashMap();

    public void addServiceConfig(ServiceConfig serviceConfig){
        // A second config with the same property replaces the first.
        mappings.put(serviceConfig.getProperty(),serviceConfig);
    }
    
    public ServiceConfig findService(String key){
        return (ServiceConfig) mappings.get(key);
    }

    public Iterator iterator() {
        // Values come in HashMap order, not in the order they were added.
        return mappings.values().iterator();
    }
}
