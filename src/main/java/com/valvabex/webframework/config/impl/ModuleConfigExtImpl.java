/*
 * Struts module configuration that lets callers set the configured flag directly and rebuild the
 * action path matcher on demand. Its freeze only rebuilds the matcher from the action configs
 * present at that moment.
 */
package com.valvabex.webframework.config.impl;

import com.valvabex.webframework.config.ModuleConfigExt;

import org.apache.struts.config.ActionConfig;
import org.apache.struts.config.ActionConfigMatcher;
import org.apache.struts.config.ModuleConfig;
import org.apache.struts.config.impl.ModuleConfigImpl;

/**
 * ModuleConfigExt实现类,继承Struts ModuleConfig并提供事件定义的支持
 * 
 *
 */
public class ModuleConfigExtImpl extends ModuleConfigImpl  implements ModuleConfig ,ModuleConfigExt{
    /**
     * 创建支持事件定义的<code>ModelConfig</code>.
     * @param prefix
     */
    public ModuleConfigExtImpl(String prefix) {
        super(prefix);

    }
    /**
     * Setting false lets the inherited add methods accept new configs again.
     */
    public void setConfigured(boolean configured){
        this.configured=configured;
    }
    public void matcher() {
        ActionConfig[] configs=findActionConfigs();
        // The matcher is built from the configs returned just above, so actions added later are
        // not matched until matcher runs again.
        matcher=new ActionConfigMatcher(configs);
    }
    public void freeze(){
        // Leaves configured as it is.
        matcher();

    }
}
