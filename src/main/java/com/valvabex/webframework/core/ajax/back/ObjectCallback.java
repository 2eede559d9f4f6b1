/*
 * Hands any object to CallbackHelper.convertObjectToSerializable, the same path FormCallback
 * takes.
 */
package com.valvabex.webframework.core.ajax.back;

import com.valvabex.webframework.core.ajax.helper.CallbackHelper;

/**
 * Java对象的回调方式
 *
 */
public class ObjectCallback implements CallbackHandler {
	
	
	public String toSerializable(Object call){
		return CallbackHelper.convertObjectToSerializable(call);
	}

}
