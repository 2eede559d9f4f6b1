/*
 * Casts the argument to Map and leaves the conversion to CallbackHelper.convertMapToSerializable;
 * a non-Map argument throws ClassCastException.
 */
package com.valvabex.webframework.core.ajax.back;

import com.valvabex.webframework.core.ajax.helper.CallbackHelper;

import java.util.Map;

/**
 * Map对象的回调方式
 * 
 */
public class MapCallback implements CallbackHandler {
	public String toSerializable(Object call){
		return CallbackHelper.convertMapToSerializable((Map) call);
	}
}
