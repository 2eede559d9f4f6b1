/*
 * Digester factory that creates one action mapping object per matched element. It takes the class
 * from the element's className attribute, or else from the module's configured action mapping
 * class.
 */
package com.valvabex.webframework.config.struts;

import org.apache.commons.digester.AbstractObjectCreationFactory;
import org.apache.struts.config.ModuleConfig;
import org.apache.struts.util.RequestUtils;
import org.xml.sax.Attributes;

/**
 * 自定义的ActionConfig创建类
 * 
 *   
 *
 */
final class ActionMappingFactory extends AbstractObjectCreationFactory {

    public Object createObject(Attributes attributes) {
        // Identify the name of the class to instantiate
        String className = attributes.getValue("className");

        if (className == null) { // uses default
            // Needs the ModuleConfig to be on top of the digester stack at this point.
            className = ((ModuleConfig) digester.peek())
                    .getActionMappingClass();
        }

        Object instance = null;

        try {
            instance = RequestUtils.applicationInstance(className);
        } catch (Exception e) {
            // Load or instantiation failures are logged, and null is returned instead of an
            // exception.
            digester.getLogger().error("ActionMappingFactory.createObject: ", e);

        }
        return instance;
    }
}
