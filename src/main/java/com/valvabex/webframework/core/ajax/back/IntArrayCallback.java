/*
 * Writes an int[] as a bracketed list joined by comma and newline, e.g. {1,2,3} gives
 * "[1,\n2,\n3]"; null stays null.
 */
package com.valvabex.webframework.core.ajax.back;

/**
 * 整数数组的回调方式
 *
 */
public class IntArrayCallback implements CallbackHandler {

	public String toSerializable(Object call){
		if(call == null) {
			return null;
		}
		int[]	result = (int[]) call;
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
