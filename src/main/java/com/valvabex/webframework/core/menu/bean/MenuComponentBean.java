/*
 * Adapts any bean to MenuComponent: each menu property name is looked up in the MenuMapping, and
 * that entry's fixed value or bean field name decides what is read or written.
 */
package com.valvabex.webframework.core.menu.bean;

import com.valvabex.webframework.core.menu.config.MenuMapping;
import com.valvabex.webframework.core.menu.config.MenuProperty;

import org.apache.commons.beanutils.BeanUtils;

/**
 * 包装一个bean的菜单组件
 * <p>属性的读写通过mapping信息映射到bean的字段上，mapping中给定了value的属性直接返回该值</p>
 * 
 */
public class MenuComponentBean extends AbstractMenuComponent {

	
	private Object bean;
	private MenuMapping mapping;
	
	public MenuMapping getMapping() {
		return mapping;
	}

	public void setMapping(MenuMapping mapping) {
		this.mapping = mapping;
	}

	public MenuComponentBean(Object bean, MenuMapping mapping) {
		super();
		this.bean = bean;
		this.mapping = mapping;
	}

	public MenuComponentBean() {
		super();
	}

	public Object getBean() {
		return bean;
	}

	public void setBean(Object bean) {
		this.bean = bean;
	}

	public void setProperty(String name, String value) {
		// mapping must be set first, through the two-argument constructor or setMapping; names
		// absent from it, or mapped only to a fixed value, are ignored on write.
		MenuProperty mp = mapping.getProperty(name);
		try {
			if(mp != null && mp.getField() != null){
				BeanUtils.setProperty(bean,mp.getField(),value);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getProperty(String name) {
		MenuProperty mp = mapping.getProperty(name);
		if(mp != null){
			// A fixed mapped value takes precedence over the bean field; for example, a target
			// mapped with value "_blank" returns that text without touching the bean.
			if(mp.getValue() != null) return mp.getValue();
			else if(mp.getField() != null){
				try {
					return BeanUtils.getProperty(bean,mp.getField());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

}
