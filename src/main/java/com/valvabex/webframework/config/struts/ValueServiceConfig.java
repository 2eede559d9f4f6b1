/*
 * ServiceConfig subclass whose setBean override leaves the given action unchanged.
 */
package com.valvabex.webframework.config.struts;

import org.apache.struts.action.Action;

/**
 * 值实现的ServiceConfig的类
 * 这样设置可以方便用户直接设置标量值给起制定的
 * 属性.
 *
 */
public class ValueServiceConfig extends ServiceConfig{

    @Override
    public void setBean(Action action) {
            
    }

}
