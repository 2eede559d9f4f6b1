/*
 * ServiceConfig subclass whose setBean override does nothing with the given action.
 */
package com.valvabex.webframework.config.struts;

import org.apache.struts.action.Action;

/**
 * Spring接口实现的ServiceConfig的类
 *
 */
public class SpringServiceConfig extends ServiceConfig{

    @Override
    public void setBean(Action action) {
            
    }

}
