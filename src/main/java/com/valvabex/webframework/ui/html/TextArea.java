/*
 * Renders a multi-line text field as a textarea element whose body is the value, HTML-encoded when
 * filter is set, followed by the validation markup from prepareValidate.
 */
package com.valvabex.webframework.ui.html;

import com.valvabex.webframework.util.HtmlUtil;

/**
 * 多行文本框
 * 
 */
public class TextArea extends Input {

    /**
     * Size has no meaning for a textarea, so both size accessors throw instead of storing
     * anything.
     */
    public int getSize() {
        throw new UnsupportedOperationException();
    }
    
    public void setSize(int size) {
        throw new UnsupportedOperationException();
    }
	
	public String getCols() {
		return getAttribute("Cols");
	}
    
	public void setCols(String cols) {
		setAttribute("Cols",cols);
	}

	protected String renderInput() {
		StringBuffer sb = new StringBuffer("<textarea");
		prepareAttribute(sb);
		sb.append(">");
		// With filter off the value is written exactly as given between the tags.
		if (filter) {
			sb.append(HtmlUtil.htmlEncode(value));
		} else {
			sb.append(value);
		}
		sb.append("</textarea>");
		prepareValidate(sb);
		return sb.toString();
	}

}
