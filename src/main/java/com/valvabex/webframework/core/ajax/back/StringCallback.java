package com.valvabex.webframework.core.ajax.back;

import com.valvabex.webframework.core.ajax.helper.ScriptHelper;

/**
 * 字符串的回调方式
 *
 */
public class StringCallback implements CallbackHandler {
	
	/**
	 * Null stays null, not "null"; any other object is its toString() as a quoted script string.
	 */
	public String toSerializable(Object call){
		return ScriptHelper.formatScriptString(call);
	}

}
