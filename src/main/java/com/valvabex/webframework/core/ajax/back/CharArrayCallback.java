package com.valvabex.webframework.core.ajax.back;

/**
 * 字符数组的回调方式
 *
 */
public class CharArrayCallback implements CallbackHandler {


	/**
	 * Each char is wrapped in single quotes as given, e.g. {'a','b'} gives "['a',\n'b']"; null
	 * stays null.
	 */
	public String toSerializable(Object call){
		if(call == null) {
			return null;
		}
		char[] result = (char[]) call;
		StringBuffer buf = new StringBuffer("[");
		if (result.length > 0) {
			buf.append("'").append(result[0]).append("'");
		}
		for (int i = 1; i < result.length; i++) {
			buf.append(",\n'");
			buf.append(result[i]).append("'");
		}
		buf.append("]");
		return buf.toString();
	}

}
