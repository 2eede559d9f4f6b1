package com.valvabex.webframework.config.install;

/**
 * 结束按钮的设置
 * 
 *   
 *
 */
public class EndConfig extends AbstractProcessCfg{
}
