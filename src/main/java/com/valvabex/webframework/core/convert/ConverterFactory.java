/*
 * Maps Java types to Converter instances through a static table filled once when the class loads.
 * createConverter returns the entry for the exact class, or null if there is none. Each primitive
 * type gets a converter built with a ConverterDefault value, while its wrapper class gets one
 * built with the no-argument constructor.
 */
package com.valvabex.webframework.core.convert;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;

/**
 * 根据类型取得对应的Converter,不支持的类型返回null。
 */
public class ConverterFactory
{
	/**
	 * Keys are Class objects, so a lookup with a subclass, an array type or an interface of a
	 * registered type finds no entry.
	 */
	private static final HashMap	CONVERTERS	= new HashMap();

	static
	{
		CONVERTERS.put(String.class, new StringConverter());
		// boolean.class and Boolean.class are different keys, so the primitive and wrapper forms
		// are each registered.
		CONVERTERS.put(boolean.class, new BooleanConverter(ConverterDefault.BOOLEAN));
		CONVERTERS.put(Boolean.class, new BooleanConverter());
		CONVERTERS.put(byte.class, new ByteConverter(ConverterDefault.BYTE));
		CONVERTERS.put(Byte.class, new ByteConverter());
		CONVERTERS.put(char.class, new CharacterConverter(ConverterDefault.CHARACTER));
		CONVERTERS.put(Character.class, new CharacterConverter());
		CONVERTERS.put(short.class, new ShortConverter(ConverterDefault.SHORT));
		CONVERTERS.put(Short.class, new ShortConverter());
		CONVERTERS.put(int.class, new IntegerConverter(ConverterDefault.INTEGER));
		CONVERTERS.put(Integer.class, new IntegerConverter());
		CONVERTERS.put(long.class, new LongConverter(ConverterDefault.LONG));
		CONVERTERS.put(Long.class, new LongConverter());
		CONVERTERS.put(float.class, new FloatConverter(ConverterDefault.FLOAT));
		CONVERTERS.put(Float.class, new FloatConverter());
		CONVERTERS.put(double.class, new DoubleConverter(ConverterDefault.DOUBLE));
		CONVERTERS.put(Double.class, new DoubleConverter());
		CONVERTERS.put(BigDecimal.class, new BigDecimalConverter());
		CONVERTERS.put(BigInteger.class, new BigIntegerConverter());
		CONVERTERS.put(Date.class, new DateConverter());
		// java.sql.Date maps to DateTimeConverter, while java.util.Date uses DateConverter. Each
		// java.sql type needs its own entry because the lookup does not walk superclasses.
		CONVERTERS.put(java.sql.Date.class, new DateTimeConverter());
		CONVERTERS.put(Time.class, new TimeConverter());
		CONVERTERS.put(Timestamp.class, new TimestampConverter());
	}

	public static Converter createConverter(Class type)
	{
		// ConstructorFactory treats a null result as the cue to build a FormConstructor instead.
		return (Converter) CONVERTERS.get(type);
	}
}
