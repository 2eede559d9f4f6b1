/*
 * Turns any object into a Double. Null and empty text give the default, other Number types are
 * widened, and anything else is parsed from its text.
 */
package com.valvabex.webframework.core.convert;

/**
 * 将Object转换为基础信息类Double的转化器。
 * 
 *
 */
public class DoubleConverter extends AbstractConverter implements Converter
{
	public DoubleConverter(){}

	public DoubleConverter(Double defvalue)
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
			if (object instanceof Double)
			{
				return object;
			}
			else if (object instanceof Number)
			{
				return new Double(((Number) object).doubleValue());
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
			// Text such as "abc" makes Double.valueOf throw NumberFormatException rather than give
			// the default.
			return Double.valueOf(string);
		}
	}
}
