/*
 * Turns any object into a java.sql.Date. Null and empty text give the default, other
 * java.util.Date values are rewrapped by their milliseconds, and anything else is parsed from its
 * text.
 */
package com.valvabex.webframework.core.convert;

import java.sql.Date;

/**
 * 将Object转换为SQL类型Date的转化器。
 * @see DateConverter
 *
 */
public class DateTimeConverter
	extends AbstractConverter
	implements Converter
{
	public DateTimeConverter(){}

	public DateTimeConverter(Date defvalue)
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
			} else if (object instanceof java.util.Date){
				// Covers Timestamp and Time too, since both extend java.util.Date.
				return new Date(((java.util.Date)object).getTime());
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
			// Anything other than year-month-day text makes Date.valueOf throw
			// IllegalArgumentException.
			return Date.valueOf(string);
		}
	}
}
