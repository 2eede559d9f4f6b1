package com.valvabex.webframework.ui.html;

import java.util.ArrayList;
import java.util.List;

/**
 * 表格
 * 
 */
public class Table extends HtmlUI {
    /**
     * Holds the rows in insertion order; render writes them in this same order.
     */
    private List list = new ArrayList();

    /**
     * 设置对齐方式
     * @param align 对齐方式
     */
    public void setAlign(String align) {
        setAttribute("align", align);
    }

    /**
     * 获取对齐方式
     * @return align 对齐方式
     */
    public String getAlign() {
        return getAttribute("align");
    }

    /**
     * 获取表格边框
     * @return border 表格边框（类似于 1）
     */
    public String getBorder() {
        return getAttribute("border");
    }

    /**
     * 设置表格边框
     * @param border 表格边框
     */
    public void setBorder(String border) {
        setAttribute("border", border);
    }

    /**
     * 获得单元格填补距离
     * @return cellPadding 单元格填补距离（如：1）
     */
    public String getCellPadding() {
        return getAttribute("cellpadding");
    }

    /**
     * 设置单元格填补距离
     * @param cellPadding 单元格填补距离
     */
    public void setCellPadding(String cellPadding) {
        setAttribute("cellpadding", cellPadding);
    }

    /**
     * 获取表格单元格间隔距离
     * @return cellspacing 表格单元格间隔距离
     */
    public String getCellSpacing() {
        return getAttribute("cellspacing");
    }

    /**
     * 设置表格单元格间隔距离
     * @param cellSpacing 表格单元格间隔距离（如1）
     */
    public void setCellSpacing(String cellSpacing) {
        setAttribute("cellspacing", cellSpacing);
    }

    /**
     * 设置表格列数
     * @param cols 表格列数
     */
    public void setCols(String cols) {
        // setCols and getCols share the attribute key "Cols", so change both together.
        setAttribute("Cols", cols);
    }

    /**
     * 获取表格列数
     * @return cols 表格列数
     */
    public String getCols() {
        return getAttribute("Cols");
    }

    /**
     * 设置表格边框颜色
     * @param color 表格边框颜色
     */
    public void setBorderColor(String color) {
        setAttribute("bordercolor", color);
    }

    /**
     * 获取表格边框颜色
     * @return color 表格边框颜色
     */
    public String getBorderColor() {
        return getAttribute("bordercolor");
    }

    /**
     * 获取表格3D 边框的阴影颜色
     * @return color 表格3D 边框的阴影颜色：(如：#333300)
     */
    public String getBorderColorDark() {
        return getAttribute("bordercolordark");
    }

    /**
     * 设置表格3D 边框的阴影颜色
     * @param color 表格3D 边框的阴影颜色
     */
    public void setBorderColorDark(String color) {
        setAttribute("bordercolordark", color);
    }

    /**
     * 获取表格 3D 边框的高亮部分的颜色
     * @return color 表格 3D 边框的高亮部分的颜色
     */
    public String getBorderColorLight() {
        return getAttribute("bordercolorlight");
    }

    /**
     * 设置表格 3D 边框的高亮部分的颜色
     * @param color 表格 3D 边框的高亮部分的颜色
     */
    public void setBorderColorLight(String color) {
        setAttribute("bordercolorlight", color);
    }

    /**
     * 获取表格背景颜色
     * @return color 表格背景颜色
     */
    public String getBgColor() {
        return getAttribute("bgcolor");
    }

    /**
     * 设置表格背景颜色
     * @param color 表格背景颜色
     */
    public void setBgColor(String color) {
        setAttribute("bgcolor", color);
    }

    /**
     * 设置表格宽度
     * @param width 表格宽度
     */
    public void setWidth(String width) {
        setAttribute("width", width);
    }

    /**
     * 获取表格宽度
     * @return width 表格宽度
     */
    public String getWidth() {
        return getAttribute("width");
    }

    /**
     * 设置表格高度
     * @param height 表格高度
     */
    public void setHeight(String height) {
        setAttribute("height", height);
    }

    /**
     * 获取表格高度
     * @return height 表格高度
     */
    public String getHeight() {
        return getAttribute("height");
    }

    /**
     * 在末行插入新行
     * @return 插入的行
     */
    public TableRow insertRow() {
        // The returned row is already the last row, with this table as its parent.
        TableRow row = newRow();
        insertRow(row);
        return row;
    }

    /**
     * 在末行添加已有新行
     * @param row 要插入的行
     */
    public void insertRow(TableRow row) {
        // The same row inserted twice is listed, and rendered, twice.
        row.setParent(this);
        list.add(row);
    }

    /**
     * 在指定位置添加已有新行
     * @param index 插入位置
     * @param row 要插入的行
     */
    public void insertRow(int index, TableRow row) {
        row.setParent(this);
        // index must be in 0..count(); otherwise List.add throws IndexOutOfBoundsException.
        list.add(index, row);
    }

    /**
     * 获取指定位置的行
     * @param index 行位置，从0开始
     */
    public TableRow getRow(int index) {
        // Throws IndexOutOfBoundsException outside 0..count()-1.
        return (TableRow) list.get(index);
    }

    /**
     * 创建新行
     * @return row 新行
     */
    public static final TableRow newRow() {
        // Only creates the row; it is not attached until passed to insertRow.
        return new TableRow();
    }

    /**
     * 获取行的个数
     * @return int 行总数
     */
    public int count() {
        return list.size();
    }

    /**
     * With no rows the output is the table tag followed directly by "</table>\n".
     */
    protected String render() {
        StringBuffer sb = new StringBuffer("<table");
        prepareAttribute(sb);
        sb.append(">\n");
        for (int i = 0; i < list.size(); i++) {
            // StringBuffer.append(Object) uses each row's toString to get its text.
            sb.append(list.get(i));
        }
        sb.append("</table>\n");
        return sb.toString();
    }

}
