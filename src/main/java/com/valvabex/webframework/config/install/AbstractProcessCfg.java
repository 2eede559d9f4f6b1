package com.valvabex.webframework.config.install;

/**
 * 抽象配置类
 * 
 *   
 *
 */
public abstract class AbstractProcessCfg {
}
