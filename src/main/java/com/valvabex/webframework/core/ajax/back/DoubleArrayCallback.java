/*
 * Writes a double[] as a bracketed list joined by comma and newline in Java's double text, e.g.
 * {1.5,2} gives "[1.5,\n2.0]"; null stays null.
 */
package com.valvabex.webframework.core.ajax.back;

/**
 * Double数组的回调方式
 *
 */
public class DoubleArrayCallback implements CallbackHandler {

	public String toSerializable(Object call){
		if(call == null) {
			return null;
		}
		double[] result = (double[]) call;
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
