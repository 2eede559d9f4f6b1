/*
 * Writes a long[] as a bracketed list of decimal values joined by comma and newline, e.g. {7,-8}
 * gives "[7,\n-8]"; null stays null.
 */
package com.valvabex.webframework.core.ajax.back;

/**
 * Long数组的回调方式
 *
 */
public class LongArrayCallback implements CallbackHandler {

	public String toSerializable(Object call){
		if(call == null) {
			return null;
		}
		long[] result = (long[]) call;
		StringBuffer buf = new StringBuffer("[");
		if (result.length > 0) {
			buf.append(result[0]);
		}
		for (int i = 1; i < result.length; i++) {
			buf.append(",\n");
			buf.append(result[i]);
		}
		buf.append("]");
		return buf.toString();
	}

}
