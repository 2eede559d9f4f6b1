/*
 * Empty subclass of AbstractProcessCfg that adds no fields or behaviour.
 */
package com.valvabex.webframework.config.install;

public class ProcessConfig extends AbstractProcessCfg{
}
