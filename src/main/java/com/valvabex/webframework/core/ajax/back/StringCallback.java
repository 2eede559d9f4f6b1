package com.valvabex.webframework.core.ajax.back;

/**
 * 字符串的回调方式
 *
 */
public class StringCallback implements CallbackHandler {
	
	/**
	 * Null stays null, not "null"; any other object uses toString().
	 */
	public String toSerializable(Object call){
		if (call != null) {
			 return call.toString();
		}
		return (String) call;
	}

}
