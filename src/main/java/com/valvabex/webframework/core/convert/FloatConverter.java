/*
 * Turns any object into a Float. Null and empty text give the default, other Number types are
 * narrowed, and anything else is parsed from its text.
 */
package com.valvabex.webframework.core.convert;

/**
 * 将Object转换为基础信息类Float的转化器。
 * 
 *
 */
public class FloatConverter extends AbstractConverter implements Converter
{
	public FloatConverter(){}

	public FloatConverter(Float defvalue)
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
			if (object instanceof Float)
			{
				return object;
			}
			else if (object instanceof Number)
			{
				// Narrowing can lose precision or range: Double 1e40 becomes Infinity.
				return new Float(((Number) object).floatValue());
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
			return Float.valueOf(string);
		}
	}
}
