/*
 * Builds the tree on demand from the current settings and stores nothing, so each call recomputes
 * its items; root and all both start from child(null), and all walks every subtree depth first.
 */
package com.valvabex.example;

import com.valvabex.webframework.event.menu.MenuEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The menu data of WEB-INF/menu/event.menu.xml: a generated tree, {@code width} items a level,
 * {@code depth} levels, ids "1", "1.2", ...; each item a map (code, name, parent, kids) that the
 * file's mappings read.
 */
public class ExampleMenuEvent implements MenuEvent {

    private String title = "Item";
    private int width = 2;
    private int depth = 2;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    /**
     * The sort argument is ignored; order is pre-order, giving 1, 1.1, 1.2, 2, 2.1, 2.2 with the
     * defaults.
     */
    public List all(Serializable sort) {
        List list = new ArrayList();
        collect(list, root(sort));
        return list;
    }

    private void collect(List list, List items) {
        for (int i = 0; i < items.size(); i++) {
            Map item = (Map) items.get(i);
            list.add(item);
            collect(list, child((String) item.get("code")));
        }
    }

    public List root(Serializable sort) {
        return child(null);
    }

    /**
     * Level is 1 for a null id, else the id's dot-separated parts plus one, so "1.2" gives level
     * 3. Past depth the list is empty, and kids is width above the last level, else "0". With
     * width 2 and depth 2, child("1") returns 1.1 and 1.2, each with kids "0".
     */
    public List child(Serializable id) {
        List list = new ArrayList();
        int level = id == null ? 1 : String.valueOf(id).split("\\.").length + 1;
        for (int i = 1; level <= depth && i <= width; i++) {
            Map item = new HashMap();
            item.put("code", id == null ? String.valueOf(i) : id + "." + i);
            item.put("name", title + " " + item.get("code"));
            item.put("parent", id);
            item.put("kids", String.valueOf(level < depth ? width : 0));
            list.add(item);
        }
        return list;
    }

    public Object view(Serializable id) {
        return null;
    }

    public void add(Object menuNode) {
    }

    public void remove(Serializable id) {
    }

    public void update(Object menuNode) {
    }
}
