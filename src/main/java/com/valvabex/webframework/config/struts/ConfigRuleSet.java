/*
 * Registers Commons Digester rules that turn a struts-config XML document into Struts config
 * objects, with one addition: each action element may hold event children, which are parsed into
 * EventConfig objects. Most element paths get three rules together. An object-create or
 * factory-create builds the object, set-properties copies the XML attributes onto it, and set-next
 * hands the finished object to the object below it on the stack through the named add or set
 * method. Digester fires the begin rules for one pattern in registration order and the end rules
 * in reverse order, so set-next runs while the created object is still on the stack.
 */
package com.valvabex.webframework.config.struts;

import org.apache.commons.digester.Digester;
import org.apache.commons.digester.RuleSetBase;

/**
 * struts-config的解析规则，增加了action的事件(event)配置
 */
public class ConfigRuleSet extends RuleSetBase {

    /**
     * Digester calls this when the rule set is added. The root object pushed before parsing must
     * offer the add and set methods that the top-level patterns name, such as addDataSourceConfig,
     * addActionConfig and setControllerConfig.
     */
    public void addRuleInstances(Digester digester) {

        // The optional className attribute on the element overrides the default class, so a single
        // entry can use a subclass.
        digester.addObjectCreate("struts-config/data-sources/data-source",
                "org.apache.struts.config.DataSourceConfig", "className");
        digester.addSetProperties("struts-config/data-sources/data-source");
        digester.addSetNext("struts-config/data-sources/data-source",
                "addDataSourceConfig", "org.apache.struts.config.DataSourceConfig");
        digester.addRule("struts-config/data-sources/data-source/set-property",
                new AddDataSourcePropertyRule());

        // This is registered on the container element, so its begin step fires before
        // ActionMappingFactory creates any child action.
        digester.addRule("struts-config/action-mappings", new SetActionMappingClassRule());
        digester.addFactoryCreate("struts-config/action-mappings/action", new ActionMappingFactory());
        digester.addSetProperties("struts-config/action-mappings/action");
        digester.addSetNext("struts-config/action-mappings/action",
                "addActionConfig", "org.apache.struts.config.ActionConfig");
        // Takes the property and value attributes of each set-property child and sets that named
        // property on the action now on top of the stack.
        digester.addSetProperty("struts-config/action-mappings/action/set-property", "property", "value");

        //事件配置
        digester.addObjectCreate("struts-config/action-mappings/action/event",
                "com.valvabex.webframework.config.struts.EventConfig", "className");
        digester.addSetProperties("struts-config/action-mappings/action/event");
        digester.addSetNext("struts-config/action-mappings/action/event",
                "addEventConfig", "com.valvabex.webframework.config.struts.EventConfig");

        // Exceptions and forwards declared inside an action are added to that action. The
        // global-exceptions and global-forwards patterns further down use the same method names,
        // but there the parent is the root config object.
        digester.addObjectCreate("struts-config/action-mappings/action/exception",
                "org.apache.struts.config.ExceptionConfig", "className");
        digester.addSetProperties("struts-config/action-mappings/action/exception");
        digester.addSetNext("struts-config/action-mappings/action/exception",
                "addExceptionConfig", "org.apache.struts.config.ExceptionConfig");

        // The ActionForward created here is passed through addForwardConfig, whose parameter type
        // is declared as ForwardConfig.
        digester.addObjectCreate("struts-config/action-mappings/action/forward",
                "org.apache.struts.action.ActionForward", "className");
        digester.addSetProperties("struts-config/action-mappings/action/forward");
        digester.addSetNext("struts-config/action-mappings/action/forward",
                "addForwardConfig", "org.apache.struts.config.ForwardConfig");

        // A single controller is expected, so set-next calls a setter, not an adder. A second
        // controller element would call setControllerConfig again.
        digester.addObjectCreate("struts-config/controller",
                "org.apache.struts.config.ControllerConfig", "className");
        digester.addSetProperties("struts-config/controller");
        digester.addSetNext("struts-config/controller",
                "setControllerConfig", "org.apache.struts.config.ControllerConfig");
        digester.addSetProperty("struts-config/controller/set-property", "property", "value");

        digester.addObjectCreate("struts-config/form-beans/form-bean",
                "org.apache.struts.action.ActionFormBean", "className");
        digester.addSetProperties("struts-config/form-beans/form-bean");
        digester.addSetNext("struts-config/form-beans/form-bean",
                "addFormBeanConfig", "org.apache.struts.config.FormBeanConfig");
        // Form-property children attach to the enclosing form bean, not to the root, because
        // set-next targets the object just below the top of the stack.
        digester.addObjectCreate("struts-config/form-beans/form-bean/form-property",
                "org.apache.struts.config.FormPropertyConfig", "className");
        digester.addSetProperties("struts-config/form-beans/form-bean/form-property");
        digester.addSetNext("struts-config/form-beans/form-bean/form-property",
                "addFormPropertyConfig", "org.apache.struts.config.FormPropertyConfig");

        digester.addObjectCreate("struts-config/global-exceptions/exception",
                "org.apache.struts.config.ExceptionConfig", "className");
        digester.addSetProperties("struts-config/global-exceptions/exception");
        digester.addSetNext("struts-config/global-exceptions/exception",
                "addExceptionConfig", "org.apache.struts.config.ExceptionConfig");

        digester.addObjectCreate("struts-config/global-forwards/forward",
                "org.apache.struts.action.ActionForward", "className");
        digester.addSetProperties("struts-config/global-forwards/forward");
        digester.addSetNext("struts-config/global-forwards/forward",
                "addForwardConfig", "org.apache.struts.config.ForwardConfig");

        digester.addObjectCreate("struts-config/message-resources",
                "org.apache.struts.config.MessageResourcesConfig", "className");
        digester.addSetProperties("struts-config/message-resources");
        digester.addSetNext("struts-config/message-resources",
                "addMessageResourcesConfig", "org.apache.struts.config.MessageResourcesConfig");

        // Unlike the other creates, this rule is given no className attribute, so it always builds
        // PlugInConfig.
        digester.addObjectCreate("struts-config/plug-in", "org.apache.struts.config.PlugInConfig");
        digester.addSetProperties("struts-config/plug-in");
        digester.addSetNext("struts-config/plug-in", "addPlugInConfig", "org.apache.struts.config.PlugInConfig");
        digester.addRule("struts-config/plug-in/set-property", new PlugInSetPropertyRule());
    }
}
