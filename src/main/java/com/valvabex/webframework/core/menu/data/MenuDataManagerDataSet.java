/*
 * Serves menu lookups from the in-memory dataset held by the configuration. The root, child and
 * full lookups each pick an iterator over dataset nodes and pass it to findNodes, which keeps only
 * the components the permission allows.
 */
package com.valvabex.webframework.core.menu.data;

import com.valvabex.webframework.Globals;
import com.valvabex.webframework.core.menu.MenuDataManager;
import com.valvabex.webframework.core.menu.config.MenuDataSet;
import com.valvabex.webframework.core.menu.config.MenuNode;
import com.valvabex.webframework.ui.menu.MenuComponent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MenuDataManagerDataSet extends AbstractMenuDataManager implements MenuDataManager {

	/**
	 * The parent argument is not used, because roots come straight from the dataset's root-node
	 * list.
	 */
	public List findRoot(Serializable parent) {
		
		return findNodes(getMenuDataSet().getRootNodes().iterator());
	}

	private MenuDataSet getMenuDataSet() {
		return this.config.getDataset();
	}

	public List findChild(Serializable parent) {
		List list = Globals.EMPTY_LIST;
		// Nodes are keyed by the string form of the id, so an Integer 5 looks up the key "5".
		MenuNode node = (MenuNode)getMenuDataSet().getAllNodes().get(String.valueOf(parent));
		if (node != null) {
			if (node.count() > 0) {
				list = findNodes(node.iterator());
			}
		}
		// When no node has that id, or the node has no children, the shared empty list is returned
		// instead of a new list.
		return list;
	}

	public List findNodes(Iterator i) {
		List list = new ArrayList();
		while (i.hasNext()) {
			MenuComponent component = (MenuComponent)i.next();
			if (permission.isAllowed(component)) {
				list.add(component);
			}
		}
		return list;
	}
	
	/**
	 * The compare argument is not used, and every node in the dataset is checked against the
	 * permission.
	 */
	public List findAll(Serializable compare) {
		return findNodes(getMenuDataSet().getAllNodes().values().iterator());
	}
}
