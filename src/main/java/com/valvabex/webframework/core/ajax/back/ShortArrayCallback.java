/*
 * Writes a short[] as a bracketed list of decimal values joined by comma and newline, e.g. {3,4}
 * gives "[3,\n4]"; null stays null.
 */
package com.valvabex.webframework.core.ajax.back;

/**
 * Short型数组的回调方式
 *
 */
public class ShortArrayCallback implements CallbackHandler {

	public String toSerializable(Object call){
		if(call == null) {
			return null;
		}
		short[] result = (short[]) call;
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
