/*
 * Represents a named node in a tree of templates; each node holds an ordered list of controls and
 * a map of child templates. Rendering in view or edit mode walks the controls in the order they
 * were added and passes the same context to each. Name lookups search the node's own children
 * first and then climb through the parents, so a node can resolve names registered beside or above
 * it.
 */
package com.valvabex.webframework.core.template;

import com.valvabex.webframework.core.exception.NotSuchTemplateException;
import com.valvabex.webframework.core.template.ctrl.ControlTemplate;
import com.valvabex.webframework.core.wrapper.HttpContextWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 模板对象
 */
public class Template implements ControlTemplate {

    private List controls;
    private Template parent;

    public Template() {
        controls = new ArrayList();
    }

    public Template getParent() {
        return parent;
    }

    public void setParent(Template parent) {
        this.parent = parent;
    }

    /**
     * <p>取得name的属性name。</p>
     * @return 返回name。
     */
    public String getName() {
        return name;
    }

    /**
     * <p>设置name的属性。</p>
     *
     * @param name name。
     */
    public void setName(String name) {
        this.name = name;
    }

    public void addControl(ControlTemplate control) {
        controls.add(control);
    }

    /**
     * The child's name must be set before it is added, since it keys the map; a duplicate name
     * replaces the earlier child.
     */
    public synchronized void addSubTemplate(Template sub) {
        if (subTemplates == null) {
            subTemplates = new HashMap();
        }
        sub.setParent(this);
        subTemplates.put(sub.getName(), sub);
    }

    /**
     * The whole namePath is one map key and is not split. Example: looking up "a" from a
     * grandchild checks its own children, then its parent's, then the root's, and throws
     * NotSuchTemplateException if none match.
     */
    public Template findTemplate(String namePath) {
        Template sub = null;
        if(subTemplates != null) {
            sub = (Template)subTemplates.get(namePath);
        }
        if (sub == null && parent != null) {
            sub = parent.findTemplate(namePath);
        }
        if (sub == null) {
            throw new NotSuchTemplateException(namePath);
        }
        return sub;
    }

    public void doView(HttpContextWrapper context) throws Exception {
        Iterator it = controls.iterator();
        while (it.hasNext()) {
            ControlTemplate control = (ControlTemplate) it.next();
            control.doView(context);
        }
    }

    public void doEdit(HttpContextWrapper context) throws Exception {
        Iterator it = controls.iterator();
        while (it.hasNext()) {
            ControlTemplate control = (ControlTemplate) it.next();
            control.doEdit(context);
        }
    }

    /** 模板名称 */
    private String name;

    private HashMap subTemplates;
}
