package com.valvabex.webframework.config.install;

/**
 * Licens的配置 
 * 
 *    
 *
 */
public class LicenseConfig extends AbstractProcessCfg{
}
