package com.valvabex.webframework.core.ajax.back;

import com.valvabex.webframework.core.ajax.helper.ScriptHelper;

/**
 * 字符数组的回调方式
 *
 */
public class CharArrayCallback implements CallbackHandler {


	/**
	 * Each char is a quoted script string as StringCallback writes it, e.g. {'a','b'} gives
	 * "['a',\n'b']"; null stays null.
	 */
	public String toSerializable(Object call){
		if(call == null) {
			return null;
		}
		char[] result = (char[]) call;
		StringBuffer buf = new StringBuffer("[");
		if (result.length > 0) {
			buf.append(ScriptHelper.formatScriptString(String.valueOf(result[0])));
		}
		for (int i = 1; i < result.length; i++) {
			buf.append(",\n").append(ScriptHelper.formatScriptString(String.valueOf(result[i])));
		}
		buf.append("]");
		return buf.toString();
	}

}
