/*
 * Argument builder for callback parameters: it returns a new CallbackImpl on each call, without
 * reading the request, index or decode flag, and reports the CALLBACK type code.
 */
package com.valvabex.webframework.core.ajax.cstr;

import com.valvabex.webframework.core.ajax.AjaxHttpWrapper;
import com.valvabex.webframework.core.ajax.CallbackImpl;
import com.valvabex.webframework.core.ajax.Types;

/**
 * CallBack的Argument构造类
 */
public class CallbackConstructor implements ArgConstructor {

	public CallbackConstructor() {
	}

	public Object getArgument(AjaxHttpWrapper request, int index,
			boolean base64Decode) {
		return new CallbackImpl();
	}

	public int getType() {
		return Types.CALLBACK;
	}

}
