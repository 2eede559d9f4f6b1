/*
 * Struts factory that makes every module configuration a ModuleConfigExtImpl, so modules built
 * through it get the extended freeze and matcher behaviour.
 */
package com.valvabex.webframework.config.impl;

import org.apache.struts.config.ModuleConfig;
import org.apache.struts.config.ModuleConfigFactory;

/**
 * 默认的ModuleConfigFactory实现
 *
 */
public class DefaultModuleConfigFactory extends ModuleConfigFactory{
    /**
     * 创建默认的ModelConfig,这里创建的ModelConfig添加了对事件
     * 的管理. @see com.valvabex.webframework.config.struts.ActionConfigExt
     *
     */
    public ModuleConfig createModuleConfig(String prefix) {
        return new ModuleConfigExtImpl(prefix);
    }
}
