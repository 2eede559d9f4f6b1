package com.valvabex.webframework.core.convert;

import com.valvabex.webframework.util.Convert;

import java.math.BigDecimal;

/**
 * 将Object转换为基础信息类BigDecimal的转化器。
 *
 */
public class BigDecimalConverter extends AbstractConverter implements Converter
{
	public BigDecimalConverter(){}

	public BigDecimalConverter(BigDecimal defvalue)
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
			if (object instanceof BigDecimal)
			{
				return object;
			}
			else if (object instanceof Number)
			{
				// Read from its text, so Double 0.1 stays 0.1 and a long keeps every digit.
				return new BigDecimal(object.toString());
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
				return new BigDecimal(string.trim());
			}
			catch (NumberFormatException e)
			{
				// Text BigDecimal does not read, such as "", gives what Convert.toDouble gives (0).
				return new BigDecimal(Convert.toDouble(string));
			}
		}
	}
}
