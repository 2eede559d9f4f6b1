/*
 * Writes a boolean as "true" or "false"; null gives the text "null".
 */
package com.valvabex.webframework.core.ajax.back;

/**
 * 布尔回调方式
 *
 */
public class BooleanCallback implements CallbackHandler {
	
	public String toSerializable(Object call){
		return String.valueOf(call);
	}

}
