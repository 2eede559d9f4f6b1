package com.valvabex.webframework.ui.html;

import java.util.ArrayList;
import java.util.List;

/**
 * 表格的单元格
 * 
 */
public class TableColumn extends HtmlUI {
    /**
     * Components of the cell, in order. Index 0 is the one getUI and setUI read and replace.
     */
    private List list = new ArrayList();

    /**
     * 设置元素竖直对齐方式
     * @param valign 竖直对齐方式
     */
    public void setValign(String valign) {
        setAttribute("valign", valign);
    }

    /**
     * 获取元素竖直对齐方式
     * @return valign 竖直对齐方式
     */
    public String getValign() {
        return getAttribute("valign");
    }

    /**
     * 设置元素水平对齐方式
     * @param align 水平对齐方式
     */
    public void setAlign(String align) {
        setAttribute("align", align);
    }

    /**
     * 获取元素水平对齐方式
     * @return align 水平对齐方式
     */
    public String getAlign() {
        return getAttribute("align");
    }

    /**
     * 设置元素宽度
     * @param width 宽度
     */
    public void setWidth(String width) {
        setAttribute("width", width);
    }

    /**
     * 获取元素宽度
     * @return width 宽度
     */
    public String getWidth() {
        return getAttribute("width");
    }

    /**
     * 设置元素高度
     * @param height 高度
     */
    public void setHeight(String height) {
        setAttribute("height", height);
    }

    /**
     * 获取元素高度
     * @return height 高度
     */
    public String getHeight() {
        return getAttribute("height");
    }

    /**
     * 设置水平跨列数
     * @param colspan 水平跨列数
     */
    public void setColspan(String colspan) {
        setAttribute("colspan", colspan);
    }

    /**
     * 获取水平跨列数
     * @return colspan 水平跨列数
     */
    public String getColspan() {
        return getAttribute("colspan");
    }

    /**
     * 设置竖直跨行数
     * @param rowspan 竖直跨行数
     */
    public void setRowspan(String rowspan) {
        setAttribute("rowspan", rowspan);
    }

    /**
     * 获取竖直跨行数
     * @return rowspan 竖直跨行数
     */
    public String getRowspan() {
        return getAttribute("rowspan");
    }

    /**
     * 获取当前组件
     * @return HtmlUI 当前组件
     */
    public HtmlUI getUI() {
        // Returns null for an empty cell.
        return (HtmlUI) (list.isEmpty() ? null : list.get(0));
    }

    /**
     * 设置第一个组件
     * @param ui 组件
     */
    public void setUI(HtmlUI ui) {
        // Only the first component is replaced; any later ones stay. An empty cell simply gets its
        // first component.
        if (list.isEmpty()) {
            list.add(ui);
        } else {
            list.set(0, ui);
        }
        ui.setParent(this);
    }

    /**
     * 追加组件
     * @param ui 组件
     */
    public void insertUI(HtmlUI ui) {
        list.add(ui);
        ui.setParent(this);
    }

    /**
     * 获取指定位置组件
     * @param index 位置
     * @return HtmlUI 当前位置组件
     */
    public HtmlUI getUI(int index) {
        // Throws IndexOutOfBoundsException outside 0..count()-1.
        return (HtmlUI) list.get(index);
    }

    /**
     * 获得组件数量
     * @return int 组件数量
     */
    public int count() {
        return list.size();
    }

    protected String render() {
        StringBuffer sb = new StringBuffer("<td");
        prepareAttribute(sb);
        sb.append(">");
        // An empty cell gets "&nbsp;", so it renders as "<td>&nbsp;</td>\n" rather than with no
        // content.
        if (!list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                sb.append(list.get(i));
            }
        } else {
            sb.append("&nbsp;");
        }
        sb.append("</td>\n");
        return sb.toString();
    }

}
