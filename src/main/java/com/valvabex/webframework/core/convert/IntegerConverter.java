/*
 * Turns any object into an Integer. Null and empty text give the default, other Number types are
 * narrowed, and anything else is parsed from its text.
 */
package com.valvabex.webframework.core.convert;

/**
 * 将Object转换为基础信息类Integer的转化器。
 * 
 *
 */
public class IntegerConverter extends AbstractConverter implements Converter
{
	public IntegerConverter(){}

	public IntegerConverter(Integer defvalue)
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
			if (object instanceof Integer)
			{
				return object;
			}
			else if (object instanceof Number)
			{
				// Fractions are cut off and high bits dropped, so Double 2.9 gives 2 and Long
				// 4294967297 gives 1.
				return new Integer(((Number) object).intValue());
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
			// Integer.valueOf does not trim, so " 5" throws NumberFormatException.
			return Integer.valueOf(string);
		}
	}
}
