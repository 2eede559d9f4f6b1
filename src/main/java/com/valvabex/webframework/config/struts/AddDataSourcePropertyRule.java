/*
 * Digester rule that adds the matched element's property and value attributes as a property of the
 * DataSourceConfig on top of the stack.
 */
package com.valvabex.webframework.config.struts;

import org.apache.commons.digester.Rule;
import org.apache.struts.config.DataSourceConfig;
import org.xml.sax.Attributes;

/**
 * 自定义规则
 * 
 *   
 *
 */
final class AddDataSourcePropertyRule extends Rule {

    //~ Constructors 

    public AddDataSourcePropertyRule() {
        super();
    }


    /**
     * Any other object on top of the stack fails the cast.
     */
    public void begin(Attributes attributes) throws Exception {

        ((DataSourceConfig) digester.peek()).addProperty(attributes
                .getValue("property"), attributes.getValue("value"));
    }
}
