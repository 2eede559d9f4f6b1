/*
 * Column whose cell is itself a nested grid. It implements DataGridUI so that a DataRowTag placed
 * inside it iterates the current cell value as its collection. On the outer header pass it opens
 * an inner table for the sub-column headers, then closes it with a thead spanning the inner column
 * count. On data passes it wraps the nested rows in an inner table inside the cell.
 */
package com.valvabex.webframework.taglib.ctrl;

import com.valvabex.webframework.util.TagUtil;

import javax.servlet.jsp.JspException;

/**
 * GridColumnTag
 *
 */
public class GridColumnTag extends DataColumnTag implements DataGridUI {
	    
    private boolean showHead = true;

    /**
     * True only while the outer row tag is on its header pass (index 0); together with showHead it
     * decides whether nested headers are drawn.
     */
    private boolean parentShowHead;
    
    private String headStyle;
    
	private String headLineColor;

	private String headTextColor;

    private String itemStyle;

	private String singleLineColor;

	private String doubleLineColor;

	private String overLineColor;
    
    public boolean isShowHead() {
        return showHead && parentShowHead;
    }

    public void setShowHead(boolean isShowHead) {
        this.showHead = isShowHead;
    }

    public GridColumnTag() {
        super();
    }

    /**
     * Registers with the outer row through renderData, which writes this cell's opening markup and
     * adds its column size to the outer grid's count.
     */
    public int doBeginTag() throws JspException {
        if (!(parentTag instanceof DataRowTag)) {
            throw new JspException(getClass()
                    + " must be under DatarowTag");
        }
        DataRowTag row = (DataRowTag) getParent();
        this.parentShowHead = row.getIndex() == 0;
        row.renderData(this);
        return javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE;
    }
    
    public int doCloseTag() throws JspException {
        // Closes what renderData opened. On the header pass it writes either the title thead and
        // the end of the inner table, or just the end of the cell; on data passes it ends the
        // inner table and the cell.
        if (parentShowHead) {
            if (showHead) {
                TagUtil.write(pageContext, renderHeader());
            } else {
                TagUtil.write(pageContext, "</td>");
            }
        } else {
            // The cell value is dropped so the next row starts without the previous cell's data.
            collection = null;
            TagUtil.write(pageContext, "</table></td>");
        }
        return javax.servlet.jsp.tagext.Tag.EVAL_PAGE;
    }
    /**
     * Title row for the nested table, spanning this column's own colCount as counted by the nested
     * row tag; it uses headText and falls back to field.
     */
    protected String renderHeader() {
        StringBuffer html = new StringBuffer();
        html.append("<thead><tr><td align=\"center\" colspan=\"");
        html.append(colCount).append("\">");
        if (headText != null) {
            formatSort(html, headText);
        } else {
            formatSort(html, field);
        }
        html.append("</td></tr></thead></table></td>");
        return html.toString();
    }
    /**
     * With headers shown, opens the inner table that will hold the nested header row; otherwise
     * writes the plain title text.
     */
    protected void renderHeader(Object value,StringBuffer html) throws JspException {
        if(isShowHead()){
        	html.append("<table width=\"100%\">");
        }else{
            if (headText != null) {
                html.append( headText);
            } else {
                html.append( field);
            }
        }
    }


    private Object collection;
    /**
     * Keeps the cell value as the collection a nested DataRowTag will iterate, and opens the table
     * that holds the nested rows.
     */
    protected void renderValue(Object bodyValue,Object row,StringBuffer cell)throws JspException{
        collection=bodyValue;
        cell.append("<table width=\"100%\">");
    }
    public Object getCollection() {
        return collection;     
    }
    
    public void setCollection(Object collection) {
        this.collection = collection;        
    }


    public String getDoubleLineColor() {
        return doubleLineColor;
    }

    public void setDoubleLineColor(String doubleLineColor) {
        this.doubleLineColor = doubleLineColor;
    }

    public String getHeadLineColor() {
        return headLineColor;
    }

    public void setHeadLineColor(String headLineColor) {
        this.headLineColor = headLineColor;
    }

    public String getHeadStyle() {
        return headStyle;
    }

    public void setHeadStyle(String headStyle) {
        this.headStyle = headStyle;
    }

    public String getHeadTextColor() {
        return headTextColor;
    }

    public void setHeadTextColor(String headTextColor) {
        this.headTextColor = headTextColor;
    }

    public String getItemStyle() {
        return itemStyle;
    }

    public void setItemStyle(String itemStyle) {
        this.itemStyle = itemStyle;
    }

    public String getOverLineColor() {
        return overLineColor;
    }

    public void setOverLineColor(String overLineColor) {
        this.overLineColor = overLineColor;
    }

    public String getSingleLineColor() {
        return singleLineColor;
    }

    public void setSingleLineColor(String singleLineColor) {
        this.singleLineColor = singleLineColor;
    }

    /**
     * Column counter for the nested row tag, separate from the outer grid's counter.
     */
    private boolean hasCountCol;
    private int colCount;

    public boolean isHasCountCol() {
        return hasCountCol;
    }

    public void setHasCountCol(boolean hasCountCol) {
        this.hasCountCol = hasCountCol;
    }

    public int getColCount() {
        return colCount;
    }

    public void setColCount(int colCount) {
        this.colCount = colCount;
    }
        
}
