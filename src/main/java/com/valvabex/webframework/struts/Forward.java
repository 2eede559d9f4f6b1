/*
 * Forward names shared by actions; BaseAction uses TIMEOUT when the session holds no user.
 */
package com.valvabex.webframework.struts;

/**
 * 返回标识
 */
public interface Forward {

    public static final String SUCCESS = "success";
    public static final String FAILURE = "failure";
    public static final String ERROR = "error";
    public static final String LOGIN = "login";
    public static final String TIMEOUT = "timeout";

    public static final String LIST = "list";
    public static final String VIEW = "view";
}
