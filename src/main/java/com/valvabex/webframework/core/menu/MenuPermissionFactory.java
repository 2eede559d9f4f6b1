/*
 * Turns a configured PropertyType into a MenuPermission: a named class is instantiated and its
 * configured properties are set through BeanUtils, otherwise the shared DefaultMenuPermission is
 * returned.
 */
package com.valvabex.webframework.core.menu;

import com.valvabex.webframework.core.exception.MenuException;
import com.valvabex.webframework.ui.menu.MenuPermission;
import com.valvabex.webframework.util.ClassUtil;
import com.valvabex.webframework.util.PropertyType;
import com.valvabex.webframework.util.PropertyValue;

import java.util.Iterator;

import org.apache.commons.beanutils.BeanUtils;

public class MenuPermissionFactory {

	private static final MenuPermission DEFAULT = new DefaultMenuPermission();
	
	/**
	 * 通过定义创建一个menupermission的实现
	 * @see MenuPermission
	 */
	public static MenuPermission create(PropertyType property){
		// A null property, a null type or an empty type string all fall back to DEFAULT, so an
		// unconfigured menu permits every node.
		if(property != null && property.getType() != null && property.getType().length() > 0){
			try {
				Object bean = ClassUtil.getInstance(property.getType());
				if(bean instanceof MenuPermission){
					if(property.count() > 0){
						for(Iterator iter = property.iterator(); iter.hasNext();)
						{
							PropertyValue pv = (PropertyValue)iter.next();
							BeanUtils.setProperty(bean,pv.getName(),pv.getValue());
						}
					}
				}
				else{
					throw new MenuException("");
				}
				return (MenuPermission)bean;
				
			} catch (Exception e) {
				// Instantiation or setter failures end as MenuException naming the configured type
				// and keeping the cause.
				throw new MenuException("initialize MenuPermission fail:"+property.getType(),e);
			}
		}
		else{
			return DEFAULT;
		}
	}
}
