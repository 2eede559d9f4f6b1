/*
 * Column that renders each cell as an HTML input named after the column's field and holding the
 * cell value.
 */
package com.valvabex.webframework.taglib.ctrl;

import com.valvabex.webframework.util.HtmlUtil;

import javax.servlet.jsp.JspException;

public class EditColumnTag extends DataColumnTag {
    private String type;
    private String size;
    private String editClass;
    /**
     * Adds readonly="readonly", so the value is shown and submitted but cannot be edited.
     */
    private boolean readonly=false;
        
    /**
     * @return the editClass
     */
    public String getEditClass() {
        return editClass;
    }

    /**
     * @param editClass the editClass to set
     */
    public void setEditClass(String editClass) {
        this.editClass = editClass;
    }

    /**
     * Builds the input with optional size, type, class and readonly attributes; without a type the
     * browser shows a text field. The value is HTML-encoded from its toString, so it must not be
     * null. Example: field qty, size 4 and value 12 give <input name="qty" size="4" value="12"/>.
     */
    protected void renderValue(Object value,Object row,StringBuffer cell)throws JspException{
        cell.append("<input name=\"").append(field).append("\"");
        if(size!=null){
            cell.append(" size=\"").append(size).append("\"");
        }
        if(type!=null){
            cell.append(" type=\"").append(type).append("\"");
        }
        if(editClass!=null){
            cell.append(" class=\"").append(editClass).append("\"");
        }
        if(readonly){
            cell.append(" readonly=\"readonly\"");
        }
        cell.append(" value=\"").append(HtmlUtil.htmlEncode(value.toString())).append("\"/>");                
    }
    
    public EditColumnTag() {
        super();
    }

    public boolean isReadonly() {
        return readonly;
    }

    public void setReadonly(boolean readonly) {
        this.readonly = readonly;
    }

    /**
     * @return the size
     */
    public String getSize() {
        return size;
    }

    /**
     * @param size the size to set
     */
    public void setSize(String size) {
        this.size = size;
    }

    /**
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type the type to set
     */
    public void setType(String type) {
        this.type = type;
    }
}
