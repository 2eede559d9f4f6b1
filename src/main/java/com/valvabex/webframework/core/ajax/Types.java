package com.valvabex.webframework.core.ajax;

/**
 * 交互类型
 * 
 */
public class Types {

    /** null. */
    public static final int NULL = 0;

    /** 表单. */
    public static final int FORM = 1;

    /** CONTROL. */
    public static final int CONTROL = 2;

    /** VALUE. */
    public static final int VALUE = 3;

    /** 无结果. */
    public static final int CALLBACK = 0;
}
