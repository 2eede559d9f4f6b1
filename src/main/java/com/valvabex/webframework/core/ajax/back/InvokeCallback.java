/*
 * Returns null for every argument, so a Callback result produces no text.
 */
package com.valvabex.webframework.core.ajax.back;

/**
 * Callback对象的回调方式
 *
 */
public class InvokeCallback implements CallbackHandler {

	public String toSerializable(Object call){
		return null;
	}
}
