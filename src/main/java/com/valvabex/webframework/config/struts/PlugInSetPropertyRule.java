/*
 * Digester rule that adds each matched element's property and value attributes as a property of
 * the PlugInConfig on top of the stack.
 */
package com.valvabex.webframework.config.struts;

import org.apache.commons.digester.Rule;
import org.apache.struts.config.PlugInConfig;
import org.xml.sax.Attributes;

/**
     * 自定义的属性设置类
     *
     */
    final class PlugInSetPropertyRule extends Rule {

        //~ Constructors ----------------------
        public PlugInSetPropertyRule() {
            super();
        }
        /**
         * Needs a PlugInConfig on top of the digester stack; any other object fails the cast.
         */
        public void begin(Attributes attributes) throws Exception {

            ((PlugInConfig) digester.peek()).addProperty(attributes
                    .getValue("property"), attributes.getValue("value"));
        }
}
