/*
 * Gives an object's text form. Strings pass through and null stays null, because no default value
 * is used.
 */
package com.valvabex.webframework.core.convert;

/**
 * 将Object转换为基础信息类String的转化器。
 * 
 *
 */
public class StringConverter extends AbstractConverter implements Converter
{

	public Object convert(Object object)
	{
		if (object == null)
		{
			return null;
		}
		else
		{
			if (object instanceof String)
			{
				return object;
			}
			else
			{
				return object.toString();
			}
		}
	}

	public Object convertString(String string)
	{
		return string;
	}

}
