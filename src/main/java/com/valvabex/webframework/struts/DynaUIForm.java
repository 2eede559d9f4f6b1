/*
 * Form that collects HTML controls in the order they are added and lets pages iterate over them.
 */
package com.valvabex.webframework.struts;

import com.valvabex.webframework.ui.html.HtmlUI;
import com.valvabex.webframework.util.Iteratorable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * UIBeanForm
 *
 */
public class DynaUIForm extends BaseForm
        implements Iteratorable {
    /**
     * Filled by addControl; iterator returns an iterator over this live list.
     */
    private List list = new ArrayList();

    public DynaUIForm() {
    }

    public void addControl(HtmlUI html) {
        list.add(html);
    }

    public Iterator iterator() {
        return list.iterator();
    }
}
