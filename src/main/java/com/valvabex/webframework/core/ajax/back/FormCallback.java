/*
 * Passes the object unchanged to CallbackHelper.convertObjectToSerializable, the same conversion
 * ObjectCallback uses.
 */
package com.valvabex.webframework.core.ajax.back;

import com.valvabex.webframework.core.ajax.helper.CallbackHelper;

/**
 * JavaBean对象的回调方式
 *
 */
public class FormCallback implements CallbackHandler {
	
	
	public String toSerializable(Object call){
		return CallbackHelper.convertObjectToSerializable(call);
	}

}
