/*
 * Writes a boolean[] as a bracketed list joined by comma and newline, e.g. {true,false} gives
 * "[true,\nfalse]"; null stays null.
 */
package com.valvabex.webframework.core.ajax.back;

/**
 * 布尔数组的回调方式
 *
 */
public class BooleanArrayCallback implements CallbackHandler {


	public String toSerializable(Object call){
		if(call == null) {
			return null;
		}
		boolean[] result = (boolean[]) call;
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
