/*
 * Gets menu items by calling a MenuEvent set through setEvent. The root, child and full lookups
 * pass their argument to the matching event method and hand the returned list to findNodes. That
 * helper skips null entries, wraps plain objects in a MenuComponentBean through the configured
 * mapping, and keeps only the components the permission allows.
 */
package com.valvabex.webframework.core.menu.data;

import com.valvabex.webframework.Globals;
import com.valvabex.webframework.core.menu.MenuDataManager;
import com.valvabex.webframework.core.menu.bean.MenuComponentBean;
import com.valvabex.webframework.core.menu.config.MenuMapping;
import com.valvabex.webframework.event.menu.MenuEvent;
import com.valvabex.webframework.ui.menu.MenuComponent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MenuDataManagerMethod extends AbstractMenuDataManager implements MenuDataManager {

	private MenuEvent event;


	public MenuEvent getEvent() {
		return event;
	}

	public void setEvent(MenuEvent event) {
		this.event = event;
	}

	public List findRoot(Serializable parent) {
		return findNodes(event.root(parent));
	}
	
	/**
	 * This method is public and not final, so a subclass can override it to change how raw event
	 * results become components.
	 */
	public MenuComponent convertToMenuComponent(Object obj,MenuMapping map) {
		return new MenuComponentBean(obj,map);
	}
	
	private List findNodes(List list) {
		// A null or empty event result gives the shared empty list, so callers never receive null.
		if(list==null||list.isEmpty()) {
			return Globals.EMPTY_LIST;
		}
		MenuMapping map = this.config.getMappings();
		List r=new ArrayList();
		for(int i=0;i<list.size();i++) {
			Object e=list.get(i);
			if(e==null){
				continue;
			}
			MenuComponent com=null;
			if(e instanceof MenuComponent) {
				com=(MenuComponent)e;
			} else {
				//需要进行转换
				com=convertToMenuComponent(e,map);
			}
			if(permission.isAllowed(com)) {
				r.add(com);
			}
		}
		return r;
	}
	
	public List findChild(Serializable parent) {
		return findNodes(event.child(parent));
	}
	
	public List findAll(Serializable compare) {
		return findNodes(event.all(compare));
	}

}
