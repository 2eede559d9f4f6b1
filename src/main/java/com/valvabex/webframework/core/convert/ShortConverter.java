/*
 * Turns any object into a Short. Null and empty text give the default, and other Number types are
 * narrowed. Anything else is parsed from its text by Convert.toShort.
 */
package com.valvabex.webframework.core.convert;

import com.valvabex.webframework.util.Convert;

/**
 * 将Object转换为基础信息类Short的转化器。
 * 
 *
 */
public class ShortConverter extends AbstractConverter implements Converter
{
	public ShortConverter(){}

	public ShortConverter(Short defvalue)
	{
		this.setDefaultValue(defvalue);
	}

	public Object convert(Object object)
	{
		if (object == null)
		{
			return getDefaultValue();
		}
		else
		{
			if (object instanceof Short)
			{
				return object;
			}
			else if (object instanceof Number)
			{
				// High bits are dropped, so Integer 70000 becomes 4464.
				return new Short(((Number) object).shortValue());
			}
			else
			{
				return this.convertString(object.toString());
			}
		}
	}

	public Object convertString(String string)
	{
		if (string == null || string.length() == 0)
		{
			return this.getDefaultValue();
		}
		else
		{
			// Non-empty text is parsed by Convert.toShort, not by Short.valueOf as in the sibling
			// converters.
			return new Short(Convert.toShort(string));
		}
	}
}
