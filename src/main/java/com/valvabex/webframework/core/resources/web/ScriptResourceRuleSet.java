/*
 * Registers Commons Digester rules that turn a resources XML document into Resource objects.
 */
package com.valvabex.webframework.core.resources.web;

import org.apache.commons.digester.Digester;
import org.apache.commons.digester.RuleSetBase;

public class ScriptResourceRuleSet extends RuleSetBase {

    public void addRuleInstances(Digester digester) {
        digester.addSetProperties("resources");
        // Each rsc element builds a Resource, or the class named by its className attribute; its
        // attributes then set bean properties, and add passes it to the object beneath it on the
        // stack.
        digester.addObjectCreate("resources/rsc", "com.valvabex.webframework.core.resources.Resource",
                "className");
        digester.addSetProperties("resources/rsc");
        digester.addSetNext("resources/rsc", "add", "com.valvabex.webframework.core.resources.Resource");
    }
}
