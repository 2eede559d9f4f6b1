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
				// Goes through double, so binary rounding is kept: Double 0.1 becomes
				// 0.1000000000000000055511151231257827...
				return new BigDecimal(((Number) object).doubleValue());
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
			return new BigDecimal(Convert.toDouble(string));
		}
	}
}
