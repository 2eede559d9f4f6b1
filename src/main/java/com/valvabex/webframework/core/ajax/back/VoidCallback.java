/*
 * Returns null for any input; the factory registers it for void.class.
 */
package com.valvabex.webframework.core.ajax.back;

/**
 * 无值的回调方式
 * 
 */
public class VoidCallback implements CallbackHandler {

	public String toSerializable(Object call){
		return null;
	}

}
