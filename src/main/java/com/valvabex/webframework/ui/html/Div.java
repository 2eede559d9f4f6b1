/*
 * Container that renders a div with its attributes, then each child's toString in the order added.
 * Hidden children therefore add nothing. addUI also records this div as the child's parent.
 */
package com.valvabex.webframework.ui.html;

import java.util.ArrayList;
import java.util.List;

public class Div extends HtmlUI {
    private List list = new ArrayList();

    public void addUI(HtmlUI ui) {
        ui.setParent(this);
        list.add(ui);
    }

    public HtmlUI getUI(int index) {
        return (HtmlUI) list.get(index);
    }

    protected String render() {
        StringBuffer buffer = new StringBuffer("<div");
        prepareAttribute(buffer);
        buffer.append(">");
        for (int i = 0; i < list.size(); i++) {
            buffer.append(list.get(i));
        }
        buffer.append("</div>");
        return buffer.toString();
    }

}
