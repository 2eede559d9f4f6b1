/*
 * Serializes a Collection by handing its iterator to CallbackHelper; the argument must be a
 * non-null Collection.
 */
package com.valvabex.webframework.core.ajax.back;

import com.valvabex.webframework.core.ajax.helper.CallbackHelper;

import java.util.Collection;

/**
 * 集合对象的回调方式
 *
 */
public class CollectionCallback implements CallbackHandler {
	public String toSerializable(Object call){
		 return CallbackHelper.convertIteratorToSerializable(((Collection) call).iterator());
	}

}
