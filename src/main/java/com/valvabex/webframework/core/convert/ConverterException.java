/*
 * Unchecked exception for conversion failures. The wrapping constructor keeps only the cause's
 * text.
 */
package com.valvabex.webframework.core.convert;

/**
 * 当在转换的过程中发生异常时抛出此异常。
 * 
 *
 */
public class ConverterException extends RuntimeException
{
	public ConverterException(Exception e)
	{
		super(e.toString());
	}

	public ConverterException(String msg)
	{
		super(msg);
	}
}
