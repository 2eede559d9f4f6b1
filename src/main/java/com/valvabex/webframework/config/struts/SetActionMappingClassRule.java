/*
 * Digester rule that sets the action mapping class of the ModuleConfig on top of the stack from
 * the element's type attribute.
 */
package com.valvabex.webframework.config.struts;

import org.apache.commons.digester.Rule;
import org.apache.struts.config.ModuleConfig;
import org.xml.sax.Attributes;

/**自定义的action配置解析
 * */

final class SetActionMappingClassRule extends Rule {

    //~ Constructors ----------------------
    public SetActionMappingClassRule() {
        super();
    }

    public void begin(Attributes attributes) throws Exception {
        String type = attributes.getValue("type");
        // With no type attribute, ActionConfigExt is used; ActionMappingFactory then creates it
        // for action elements that lack className.
        if(type==null) 
            type="com.valvabex.webframework.config.struts.ActionConfigExt";

        ((ModuleConfig)digester.peek()).setActionMappingClass(type);
    }
 }
