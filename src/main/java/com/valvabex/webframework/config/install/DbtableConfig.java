package com.valvabex.webframework.config.install;

/**
 * 数据库表的配置
 * 
 *    
 *
 */
public class DbtableConfig extends AbstractProcessCfg{
}
