/*
 * Turns any object into a java.sql.Time. Null and empty text give null, even when a default is
 * set.
 */
package com.valvabex.webframework.core.convert;

import java.sql.Time;
import java.util.Date;

/**
 * 将Object转换为SQL类型Time的转化器。
 * 
 *
 */
public class TimeConverter extends AbstractConverter implements Converter
{
	public Object convert(Object object)
	{
		if (object == null)
		{
			return null;
		}
		else
		{
			if (object instanceof Time)
			{
				return object;
			} else if (object instanceof Date){
				// Other java.util.Date values, including Timestamp, are rewrapped with the same
				// milliseconds.
				return new Time(((Date)object).getTime());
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
			// Text not in hours:minutes:seconds form makes Time.valueOf throw
			// IllegalArgumentException.
			return Time.valueOf(string);
		}
	}
}
