/*
 * Contract for turning any object, or a string, into one target type.
 */
package com.valvabex.webframework.core.convert;

//String-->Object 转换接口
public interface Converter {

	public Object convert(Object object);
	public Object convertString(String string);
}
