package com.valvabex.webframework.config;

/**
 * Module 信息配置扩展
 */
public interface ModuleConfigExt {

    /**
     * 设置是否已配置
     *
     * @param configed 是否已配置
     */
    public void setConfigured(boolean configed);
}
