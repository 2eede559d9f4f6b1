/*
 * Describes one argument of an Ajax function call: a position, an array flag and an ArgConstructor
 * that builds the value from the request. getParameter hands the index and flag to the constructor
 * and yields null when none is set.
 */
package com.valvabex.webframework.core.ajax;

import com.valvabex.webframework.core.ajax.cstr.ArgConstructor;

/**
 * Ajax函数调用的参数描述
 *
 */
public class FunctionParameter {

    /** 下标 */
    private int index;

    /**是否是数组
     */
    private boolean array;
    
    /** 参数构造器 */
    private ArgConstructor argconstructor;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public ArgConstructor getArgconstructor() {
        return argconstructor;
    }

    public void setArgconstructor(ArgConstructor argconstructor) {
        this.argconstructor = argconstructor;
    }

    /**
     * @return Returns the array.
     */
    public boolean isArray() {
        return array;
    }

    /**获取参数 
     * @param httpWrapper
     * @return Object
     */
    public Object getParameter(AjaxHttpWrapper httpWrapper) {
        // A null from here becomes a null argument in FunctionHandler.getArgs, and reflection
        // rejects that for primitive parameter types.
        if(argconstructor!=null)
            return this.argconstructor.getArgument(httpWrapper, index, array);
        else
            return null;
    }

    /**
     * @param array The array to set.
     */
    public void setArray(boolean array) {
        this.array = array;
    }
}
