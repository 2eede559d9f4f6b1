/*
 * Turns any object into a Boolean. Null gives the default, a Boolean passes through, and anything
 * else is read from its text.
 */
package com.valvabex.webframework.core.convert;

/**
 * 将Object转换为基础信息类Boolean的转化器
 * 
 *
 */
public class BooleanConverter
	extends AbstractConverter
	implements Converter
{
	public BooleanConverter(){}

	public BooleanConverter(Boolean defvalue)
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
			if (object instanceof Boolean)
			{
				return object;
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
			// One character is true for 1, Y or T in any case. Longer text is true only for "true"
			// in any case, so "yes" and "" give false.
			if (string.length() == 1)
			{
				return new Boolean(
					string.equalsIgnoreCase("1")
						|| string.equalsIgnoreCase("Y")
						|| string.equalsIgnoreCase("T"));
			}
			else
			{
				return new Boolean(string.equalsIgnoreCase("true"));
			}
		}
	}
}
