/*
 * Holds the var and validates attribute strings with their accessors, and adds no tag processing
 * or rendering of its own beyond what UITag provides.
 */
package com.valvabex.webframework.taglib.html;

import com.valvabex.webframework.taglib.UITag;

/**
 * <p>Title: 框架组件</p>
 * <p/>
 * <p>Description: 框架组件</p>
 * <p/>
 *
 */

public class ValidateGroupTag extends UITag {

    private String var;


    private String validates;

    public String getValidates() {
        return validates;
    }

    public void setValidates(String validates) {
        this.validates = validates;
    }
    public String getVar() {
        return var;
    }

    public void setVar(String var) {
        this.var = var;
    }
}
