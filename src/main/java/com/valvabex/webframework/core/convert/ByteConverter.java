/*
 * Turns any object into a Byte. Null or empty text gives the default, and every other value is
 * parsed from its text.
 */
package com.valvabex.webframework.core.convert;

/**
 * 将Object转换为基础信息类Byte的转化器
 * 
 *
 */
public class ByteConverter extends AbstractConverter implements Converter
{
	public ByteConverter(){}

	public ByteConverter(Byte defvalue)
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
			if (object instanceof Byte)
			{
				return object;
			}
			else
			{
				// Numbers also go through text, so Integer 200 or Double 1.0 make new Byte throw
				// NumberFormatException.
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
			return new Byte(string);
		}
	}
}
