/*
 * Always returns null, whatever the argument, so no text is produced.
 */
package com.valvabex.webframework.core.ajax.back;

/**
 * 控制类的回调方式，不返回内容
 * 
 */
public class ControlCallback implements CallbackHandler {

	public String toSerializable(Object call){
		return null;
	}
}
