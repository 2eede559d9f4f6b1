/*
 * Turns any object into a java.sql.Timestamp. It implements Converter directly, with no default
 * value, so null and empty text give null.
 */
package com.valvabex.webframework.core.convert;

import java.sql.Timestamp;
import java.util.Date;

/**
 * 将Object转换为SQL类型Timestamp的转化器。
 * 
 *
 */
public class TimestampConverter implements Converter
{
	public Object convert(Object object)
	{
		if (object == null)
		{
			return null;
		}
		else
		{
			if (object instanceof Timestamp)
			{
				return object;
			} else if (object instanceof Date){
				// java.sql.Date and Time values are java.util.Date subclasses, so they are
				// rewrapped here with the same milliseconds.
				return new Timestamp(((Date)object).getTime());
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
			return null;
		}
		else
		{
			// Timestamp.valueOf needs both date and time in the text, or it throws
			// IllegalArgumentException.
			return Timestamp.valueOf(string);
		}
	}
}
