/*
 * Turns any object into a BigInteger. Null gives the default, a BigInteger passes through, and
 * other numbers go through their long value. Anything else is parsed from its text.
 */
package com.valvabex.webframework.core.convert;

import com.valvabex.webframework.util.Convert;

import java.math.BigInteger;

/**
 * 将Object转换为基础信息类BigInteger的转化器。
 *
 */
public class BigIntegerConverter extends AbstractConverter implements Converter
{
	public BigIntegerConverter(){}

	public BigIntegerConverter(BigInteger defvalue)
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
			if (object instanceof BigInteger)
			{
				return object;
			}
			else if (object instanceof Number)
			{
				// Fractions are cut off, so Double 2.9 becomes 2.
				return BigInteger.valueOf(((Number) object).longValue());
			}
			else
			{
				return this.convertString(object.toString());
			}
		}
	}

	public Object convertString(String string)
	{
		if (string == null)
		{
			return this.getDefaultValue();
		}
		else
		{
			try
			{
				return new BigInteger(string);
			}
			catch (NumberFormatException e)
			{
				// Handles text that BigInteger rejects, such as "" or " 12", by falling back to
				// Convert.toLong.
				return BigInteger.valueOf(Convert.toLong(string));
			}
		}
	}
}
