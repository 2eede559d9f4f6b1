/*
 * Writes a byte[] as a bracketed list of signed decimal values joined by comma and newline, e.g.
 * {1,-2} gives "[1,\n-2]"; null stays null.
 */
package com.valvabex.webframework.core.ajax.back;

/**
 * 字节数组的回调方式
 *
 */
public class ByteArrayCallback implements CallbackHandler {

	public String toSerializable(Object call){
		if(call == null) {
			return null;
		}
		byte[] result = (byte[]) call;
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
