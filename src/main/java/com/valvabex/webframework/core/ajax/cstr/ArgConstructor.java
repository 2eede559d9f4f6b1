/*
 * Contract for objects that build one positional argument of an AJAX method call from the request
 * and report the numeric type code used for that parameter.
 */
package com.valvabex.webframework.core.ajax.cstr;

import com.valvabex.webframework.core.ajax.AjaxHttpWrapper;

/**
 * AJAX方法传递参数构造类接口
 */
public interface ArgConstructor {
	int getType();
	Object getArgument(AjaxHttpWrapper request,int index,boolean base64Decode);
}
