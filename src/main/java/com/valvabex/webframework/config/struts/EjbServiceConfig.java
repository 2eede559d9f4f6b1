/*
 * ServiceConfig subclass whose setBean override does nothing with the action.
 */
package com.valvabex.webframework.config.struts;

import org.apache.struts.action.Action;

/**
 * EJB接口实现的ServiceConfig的类
 *
 */
public class EjbServiceConfig extends ServiceConfig{

	@Override
    public void setBean(Action action) {
		
    }

}
