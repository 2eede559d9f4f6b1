/*
 * Holds the default value that subclasses return for null or empty input. It starts as null.
 */
package com.valvabex.webframework.core.convert;

/**
 * Converter的抽象基类。
 *
 */
public abstract class AbstractConverter
{
	protected Object	defaultValue	= null;

	protected Object getDefaultValue()
	{
		return defaultValue;
	}

	protected void setDefaultValue(Object defaultValue)
	{
		this.defaultValue = defaultValue;
	}
}
