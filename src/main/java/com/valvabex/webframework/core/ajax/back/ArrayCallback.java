/*
 * Turns an object array into a bracketed list by passing each element to a wrapped handler and
 * joining the results with a comma and newline.
 */
package com.valvabex.webframework.core.ajax.back;

/**
 * 各种对象数组的回调方式
 *
 */
public class ArrayCallback implements CallbackHandler {

	private CallbackHandler handler;
	
	public ArrayCallback(){}
	
	public ArrayCallback(CallbackHandler componentHandler){
		this.handler = componentHandler;
	}
	
	public CallbackHandler getComponentHandler() {
		return handler;
	}

	public void setComponentHandler(CallbackHandler componentHandler) {
		this.handler = componentHandler;
	}

	public String toSerializable(Object call){
		if(call == null) {
			return null;
		}
		Object[]	objs = (Object[]) call;
		StringBuffer buf = new StringBuffer("[");
		if (objs.length > 0) {
			// The first element goes in without a separator, e.g. two Integers 1 and 2 under
			// NUMBER give "[1,\n2]".
			buf.append(handler.toSerializable(objs[0]));
		}
		for (int i = 1; i < objs.length; i++) {
			buf.append(",\n");
			buf.append(handler.toSerializable(objs[i]));
		}
		buf.append("]");
		return buf.toString();
	}


}
