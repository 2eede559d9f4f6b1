/*
 * Turns any object into a Character. Null or empty text gives the default, and other values give
 * the first character of their text.
 */
package com.valvabex.webframework.core.convert;

/**
 * 将Object转换为基础信息类Character的转化器
 * 
 *
 */
public class CharacterConverter extends AbstractConverter implements Converter
{
	public CharacterConverter(){}

	public CharacterConverter(Character defvalue)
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
			if (object instanceof Character)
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
			return this.getDefaultValue();
		}
		else
		{
			// Only the first character is kept, so "abc" gives 'a' and Integer 42 gives '4'.
			return new Character(string.charAt(0));
		}
	}
}
