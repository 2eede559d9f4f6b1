/*
 * Iterates the enclosing grid's collection and writes a tbody with one tr per row, evaluating its
 * body of column tags once per row. An optional header pass comes first, with index 0 and
 * HEADER_RENDER; after it the tag switches to COLUMN_RENDER and index counts data rows from 1.
 * Column tags call renderData, which writes the cell and, during the first pass only, adds to the
 * grid's column count.
 */
package com.valvabex.webframework.taglib.ctrl;

import com.valvabex.webframework.taglib.UIBodyTag;
import com.valvabex.webframework.util.IteratorUtil;
import com.valvabex.webframework.util.TagUtil;

import java.util.Iterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

/**
 * DataRowTag
 *  
 */
public class DataRowTag extends UIBodyTag  {
    protected int index=0;
    protected Object row;
    private ColumnsRender render;
    /**
     * Strategy used by renderData: HEADER_RENDER asks the column for its head text, COLUMN_RENDER
     * for the cell of the current row.
     */
    public static final ColumnsRender HEADER_RENDER=new ColumnsRender(){
        public String render(DataColumnTag tag, Object row)throws JspException {
            return tag.renderHeadText(row);
        }
    };
    public static final ColumnsRender COLUMN_RENDER=new ColumnsRender(){
        public String render(DataColumnTag tag, Object row)throws JspException {
            return tag.renderColumn(row);
        }        
    };
    interface ColumnsRender{
        public String render(DataColumnTag tag,Object row)throws JspException;
    }
    
    /**
     * Adds the column's size to the grid's colCount until the first pass ends. Example: three
     * columns of size 1 and one of size 2 give colCount 5; later rows add nothing.
     */
    protected void renderData(DataColumnTag tag) throws JspException {
        DataGridUI datagrid = getDataGridUI();
        if (!datagrid.isHasCountCol()) {
            datagrid.setColCount(datagrid.getColCount() + tag.getColumnSize());
        }
        TagUtil.write(pageContext, render.render(tag,row));
    }

    public int doAfterBody() throws JspException {
    	// Index 0 means the body just ran as the header pass, so data rows use the column renderer
    	// from here on.
    	if(index==0){
    		render=COLUMN_RENDER;
    	}
        DataGridUI grid = getDataGridUI();
        // Marking the count done after the first body pass freezes colCount for the remaining
        // rows.
        if (!grid.isHasCountCol()) {
            grid.setHasCountCol(true);
        }
        TagUtil.write(pageContext,"</tr>");
        return nextRow();
    }

    /**
     * Advances to the next element, opens its tr and asks for another body pass; when the iterator
     * is exhausted the loop stops without writing a tr.
     */
    protected int nextRow() throws JspException {
        if (iterator.hasNext()) {
            row = iterator.next();
            index++;
            renderColumnRow(getDataGridUI());
        } else {
            return Tag.SKIP_BODY;
        }
        return EVAL_BODY_AGAIN;
    }

    /**
     * Background and text color share one style attribute, and flag records whether its quote is
     * open. Example: both set give style="background: #eee;color:#000;".
     */
    private void renderHeaderRow(DataGridUI grid) throws JspException {
        StringBuffer html = new StringBuffer("<tr");
        boolean flag = false;
    	if (grid.getHeadLineColor() != null) {
            html.append(" style=\"background: ").append(grid.getHeadLineColor()).append(";");
            flag = true;
        }
    	if (grid.getHeadTextColor() != null) {
        	if (!flag) {
                html.append(" style=\"");
                flag = true;
            }
            html.append("color:").append(grid.getHeadTextColor()).append(";");
        }
        if (flag) {
            html.append("\"");
        }
        if (grid.getHeadStyle() != null) {
            html.append(" class=\"").append(grid.getHeadStyle()).append("\"");
        }
        html.append(">");
        TagUtil.write(pageContext,html.toString());
    }

    private void renderColumnRow(DataGridUI grid) throws JspException {
        StringBuffer html = new StringBuffer("<tr");
        // Odd indexes use the single line color and even ones the double: data rows 1, 3 and 5 get
        // single, rows 2 and 4 get double.
        int flag = index % 2;
        if (flag == 0) {
        	renderLineColor(html, grid.getDoubleLineColor(),grid.getOverLineColor());
        } else {
        	renderLineColor(html, grid.getSingleLineColor(),grid.getOverLineColor());
        }
        if (grid.getItemStyle()!= null) {
            html.append(" class=\"").append(grid.getItemStyle()).append("\"");
        }
        html.append(">");
        TagUtil.write(pageContext,html.toString());
    }
    
    /**
     * With an over color, the row swaps its background on mouse over and restores the row color on
     * mouse out, or an empty background when the row has no color.
     */
    private void renderLineColor(StringBuffer html, String color,String overColor) {
    	if (color!= null) {
            html.append(" style=\"background: ").append(color).append("\"");
        }
        if (overColor != null) {
            html.append(" onmouseover=\"this.style.background='");
            html.append(overColor).append("'\" onmouseout=\"this.style.background='");
            if (color != null) {
                html.append(color);
            }
            html.append("'\"");
        }
	}

    public DataGridUI getDataGridUI() {
        return ((DataGridUI) parentTag);
    }

    private Iterator iterator = null;

    public int doBeginTag() throws JspException {
        // The parent must implement DataGridUI. The collection is read from it once here, so the
        // grid's doBeginTag must already have loaded it.
        if (parentTag == null || !(parentTag instanceof DataGridUI)) {
            throw new JspException("not under datagrid ui");
        }
        DataGridUI grid = getDataGridUI();
        this.iterator = IteratorUtil.getIterator(grid.getCollection());
        index = 0;
        TagUtil.write(pageContext,"<tbody>");
        if (grid.isShowHead()) {
            render=HEADER_RENDER;
            renderHeaderRow(grid);
            return Tag.EVAL_BODY_INCLUDE;
        }
        render=COLUMN_RENDER;
        // Without a header, the first data row is opened here; an empty collection skips the body
        // and leaves an empty tbody.
        if (iterator.hasNext()) {
            row = iterator.next();
            index++;
            renderColumnRow(getDataGridUI());
            return Tag.EVAL_BODY_INCLUDE;
        }
        return Tag.SKIP_BODY;
    }

    public int doCloseTag() throws JspException {
        TagUtil.write(pageContext,"</tbody>");
        // Clears the iteration state so a reused tag instance does not keep the last row.
        this.iterator = null;
        row = null;
        return Tag.EVAL_PAGE;
    }

    /**
     * @return the index
     */
    public int getIndex() {
        return index;
    }

    /**
     * @param index the index to set
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * @return the row
     */
    public Object getRow() {
        return row;
    }

    /**
     * @param row the row to set
     */
    public void setRow(Object row) {
        this.row = row;
    }

}
