/*
 * Zero and false values for the wrapper types, which can be passed to the converters as defaults.
 * CHARACTER is the character with code zero.
 */
package com.valvabex.webframework.core.convert;

/**
 * 对应的Object类型的缺省值.
 */
public class ConverterDefault
{
	public static final Byte BYTE = new Byte((byte) 0);

	public static final Long LONG = new Long(0);

	public static final Integer INTEGER = new Integer(0);

	public static final Double DOUBLE = new Double(0);

	public static final Float FLOAT = new Float(0);

	public static final Short SHORT = new Short((short) 0);

	public static final Character CHARACTER = new Character((char) 0x0);

	public static final Boolean BOOLEAN = new Boolean(false);

}
