package com.valvabex.webframework.config.install;

/**
 * 欢迎界面的设置
 * 
 *   
 *
 */
public class WelcomeConfig extends AbstractProcessCfg{
}
