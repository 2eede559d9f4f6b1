/*
 * Turns any object into a java.sql date-time value, choosing the type from the shape of the text.
 * A java.sql.Date passes through, and null or empty text gives the default.
 */
package com.valvabex.webframework.core.convert;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * 将Object转换为SQL类型Date的转化器。
 *
 */
public class DateConverter extends AbstractConverter implements Converter
{
	public DateConverter()
	{
	}

	public DateConverter(Date defvalue)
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
			if (object instanceof Date)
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
		if (string == null || string.length() == 0)
		{
			return getDefaultValue();
		}
		else
		{
			int start = string.indexOf(":");

			int end = string.indexOf("-");

			// Text with both a colon and a dash becomes a Timestamp, and text with only a dash
			// becomes a Date. So the result is not always a Date.
			if ((end != -1) && (start != -1))
			{
				return Timestamp.valueOf(string);
			}
			else
			{
				if (end != -1)
				{
					return Date.valueOf(string);
				}
				else
				{
					// Text of digits only is read as milliseconds since the epoch, so 1000 gives a
					// Timestamp one second after it. Any other text must be a time of day, or
					// Time.valueOf throws IllegalArgumentException.
					if (string.matches("^[0-9]*$"))
					{
						return new Timestamp(Long.parseLong(string));
					}
					else
					{
						return Time.valueOf(string);
					}
				}
			}
		}
	}
}
