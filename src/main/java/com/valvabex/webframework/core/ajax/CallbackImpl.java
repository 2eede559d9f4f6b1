/*
 * Implements Callback by appending fixed script call text to an internal buffer. setValue and
 * setForm each append a call string whatever their arguments; the other methods have empty bodies.
 */
package com.valvabex.webframework.core.ajax;

import com.valvabex.webframework.ajax.Callback;
import com.valvabex.webframework.ajax.FunctionForm;
import com.valvabex.webframework.ui.Control;

import java.util.Iterator;

/**
 * Callback接口的简单实现
 *
 */
public class CallbackImpl implements Callback {
    private StringBuffer scripts = new StringBuffer();

    public void setValue(String resultType, Object value) {
        // The result type and value are not included in the appended text.
        scripts.append("AjaxUtil.setValue()");
        
    }

    public void setForm(String resultType,FunctionForm ff) {
        scripts.append("AjaxUtil.setForm()");

    }

    public void setInnerHTML(String id, Object value) {
        
    }
    public void setDataSet(String id, Iterator it){
        
    }
    public void setControl(Control control){
        
    }
    public void getMessageDialog(){
        
        
    }
}
