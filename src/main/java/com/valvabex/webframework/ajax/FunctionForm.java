package com.valvabex.webframework.ajax;

/**
 * [接口]Javascript 代理Form
 */
public interface FunctionForm {
}
