/*
 * Builds a MenuEvent by reflection from a PropertyType: it instantiates the named class, then
 * copies each configured name/value pair onto it with BeanUtils.
 */
package com.valvabex.webframework.core.menu;

import com.valvabex.webframework.core.exception.MenuException;
import com.valvabex.webframework.event.menu.MenuEvent;
import com.valvabex.webframework.util.ClassUtil;
import com.valvabex.webframework.util.PropertyType;
import com.valvabex.webframework.util.PropertyValue;

import java.util.Iterator;

import org.apache.commons.beanutils.BeanUtils;

/**
 * 菜单事件的生成
 * <p>按配置的类型创建MenuEvent，并把配置的属性设置到该对象上</p>
 * 
 */
public class MenuEventFactory {

	public static MenuEvent create(PropertyType property){
		// A missing event definition yields null rather than an exception.
		if(property == null) return null;
		try {
			Object bean = ClassUtil.getInstance(property.getType());
			if(bean instanceof MenuEvent){
				if(property.count() > 0){
					for(Iterator iter = property.iterator(); iter.hasNext();)
					{
						PropertyValue pv = (PropertyValue)iter.next();
						BeanUtils.setProperty(bean,pv.getName(),pv.getValue());
					}
				}
			}
			else{
				throw new MenuException("not such menuevent type:"+property.getType());
			}
			return (MenuEvent)bean;
			
		} catch (Exception e) {
			// Failures from class loading through a property setter surface as MenuException
			// carrying the configured type name and the cause.
			throw new MenuException("initialize menuevent fail:"+property.getType(),e);
		}
	}
}
