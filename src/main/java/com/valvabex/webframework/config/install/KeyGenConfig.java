package com.valvabex.webframework.config.install;

/**
 * KeyGen表的配置
 * 
 *    
 *
 */
public class KeyGenConfig extends AbstractProcessCfg{
}
