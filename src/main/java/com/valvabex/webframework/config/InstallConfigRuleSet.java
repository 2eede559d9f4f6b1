package com.valvabex.webframework.config;

import org.apache.commons.digester.Digester;
import org.apache.commons.digester.RuleSetBase;

/**
 * 安装配置规则
 */
public class InstallConfigRuleSet extends RuleSetBase {
    /**
     * Add the set of Rule instances defined in this RuleSet to the
     * specified <code>Digester</code> instance, associating them with
     * our namespace URI (if any).  This method should only be called
     * by a Digester instance.
     *
     * @param digester Digester instance to which the new Rule instances
     *                 should be added.
     */
    public void addRuleInstances(Digester digester) {
        // Configure basic infomation
        digester.addCallMethod("install-config/project", "setProject", 0);
        digester.addCallMethod("install-config/version", "setVersion", 0);
        digester.addCallMethod("install-config/version", "setVersion", 0);
    }
}
