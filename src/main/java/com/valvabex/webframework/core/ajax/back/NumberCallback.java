/*
 * A number becomes its toString() text; null becomes "0" rather than null.
 */
package com.valvabex.webframework.core.ajax.back;

/**
 * 数字的回调方式
 */
public class NumberCallback implements CallbackHandler {
	private static final String ZERO = "0";

	public String toSerializable(Object call){
		return call == null ? ZERO : call.toString();
	}

}
