package com.valvabex.webframework.ui.html;

import java.util.ArrayList;
import java.util.List;

/**
 * 表格的行
 * 
 */
public class TableRow extends HtmlUI {
    /**
     * Holds the columns in insertion order; render writes them in this same order.
     */
    private List list = new ArrayList();

    /**
     * 创建新列
     * @return col 新列
     */
    public static final TableColumn newCol() {
        // Only creates the column; it is not attached until passed to insertCol.
        return new TableColumn();
    }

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
     * 在末尾插入新列
     * @return 插入的列
     */
    public TableColumn insertCol() {
        // The returned column is already the last one, with this row as its parent.
        TableColumn col = newCol();
        insertCol(col);
        return col;
    }

    /**
     * 在末尾添加已有新列
     * @param col 要插入的列
     */
    public void insertCol(TableColumn col) {
        col.setParent(this);
        list.add(col);
    }

    /**
     * 在指定位置添加已有新列
     * @param index 插入位置
     * @param col 要插入的列
     */
    public void insertCol(int index, TableColumn col) {
        col.setParent(this);
        // index must be in 0..count(); otherwise List.add throws IndexOutOfBoundsException.
        list.add(index, col);
    }

    /**
     * 获取指定位置的列
     * @param index 列位置，从0开始
     */
    public TableColumn getCol(int index) {
        return (TableColumn) list.get(index);
    }

    /**
     * 获取列的个数
     * @return 列的数量
     */
    public int count() {
        return list.size();
    }

    /**
     * With no columns the output is the row tag followed directly by "</tr>\n".
     */
    protected String render() {
        StringBuffer sb = new StringBuffer("<tr");
        prepareAttribute(sb);
        sb.append(">\n");
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
        }
        sb.append("</tr>\n");
        return sb.toString();
    }

}
