/*
 * Turns any object into a Long. Null and empty text give the default, other Number types are
 * converted by longValue, and anything else is parsed from its text.
 */
package com.valvabex.webframework.core.convert;

/**
 * 将Object转换为基础信息类Long的转化器。
 * 
 *
 */
public class LongConverter extends AbstractConverter implements Converter
{
	public LongConverter(){}

	public LongConverter(Long defvalue)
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
			if (object instanceof Long)
			{
				return object;
			}
			else if (object instanceof Number)
			{
				// Fractions are cut off, so Double 2.9 gives 2.
				return new Long(((Number) object).longValue());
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
			// Text such as "1.5" makes Long.valueOf throw NumberFormatException.
			return Long.valueOf(string);
		}
	}
}
