package com.valvabex.webframework.config.install;

/**
 * 数据库配置
 * 
 *   
 *
 */
public class DbconnConfig extends AbstractProcessCfg{
}
