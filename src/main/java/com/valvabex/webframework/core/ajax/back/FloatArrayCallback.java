/*
 * Writes a float[] as a bracketed list joined by comma and newline in Java's float text, e.g.
 * {0.5f,3f} gives "[0.5,\n3.0]"; null stays null.
 */
package com.valvabex.webframework.core.ajax.back;

/**
 * Float数组的回调方式
 *
 */
public class FloatArrayCallback implements CallbackHandler {

	public String toSerializable(Object call){
		if(call == null) {
			return null;
		}
		float[] result = (float[]) call;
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
