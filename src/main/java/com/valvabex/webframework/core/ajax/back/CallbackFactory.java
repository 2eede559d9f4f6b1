/*
 * Picks the handler that turns a value of a given Java type into script text. A static table,
 * filled once at class load, covers primitives, wrappers, strings, big numbers, their arrays and
 * void. createCallbackHandler reads that table and, on a miss, classifies the type (or an array's
 * component type) against Collection, Map, FunctionForm and Callback, falling back to OBJECT.
 */
package com.valvabex.webframework.core.ajax.back;

import com.valvabex.webframework.ajax.Callback;
import com.valvabex.webframework.ajax.FunctionForm;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * 根据不同的类型选择合适的回调方式
 * 
 */
public class CallbackFactory {
	
	/**
	 * Maps Class to CallbackHandler, and grows when createCallbackHandler caches a classified
	 * non-array type.
	 */
	private static HashMap CALLBACK_HANDLERS ;

	// 注册默认回调方式
	static {
		// Must come first: the table has no initializer, so any regHandler call before it would
		// hit a null map.
		init();
		regHandler(boolean.class, CallbackType.BOOLEAN); // 布尔
		regHandler(boolean[].class, CallbackType.BOOLEAN_ARR);
		regHandler(Boolean.class, CallbackType.BOOLEAN);
		// Boxed arrays are Object[] and so go through ArrayCallback, while primitive arrays cannot
		// be cast to Object[] and get their own typed handlers.
		regHandler(Boolean[].class,
				new ArrayCallback(CallbackType.BOOLEAN));
		
		regHandler(int.class, CallbackType.NUMBER); // Int型
		regHandler(int[].class, CallbackType.INT_ARR);
		regHandler(short.class, CallbackType.NUMBER); // Short型
		regHandler(short[].class, CallbackType.SHORT_ARR);
		regHandler(long.class, CallbackType.NUMBER); // Long型
		regHandler(long[].class, CallbackType.LONG_ARR);
		regHandler(byte.class, CallbackType.NUMBER); // Byte型
		regHandler(byte[].class, CallbackType.BYTE_ARR);
		regHandler(float.class, CallbackType.NUMBER);
		regHandler(float[].class, CallbackType.FLOAT_ARR);
		regHandler(double.class, CallbackType.NUMBER); // Double型
		regHandler(double[].class, CallbackType.DOUBLE_ARR);
		
		regHandler(Integer.class, CallbackType.NUMBER);
		regHandler(Integer[].class,
				new ArrayCallback(CallbackType.NUMBER));
		regHandler(Short.class, CallbackType.NUMBER);
		regHandler(Short[].class,
				new ArrayCallback(CallbackType.NUMBER));
		regHandler(Long.class, CallbackType.NUMBER);
		regHandler(Long[].class,
				new ArrayCallback(CallbackType.NUMBER));
		regHandler(Byte.class, CallbackType.NUMBER);
		regHandler(Byte[].class,
				new ArrayCallback(CallbackType.NUMBER));
		regHandler(Float.class, CallbackType.NUMBER);
		regHandler(Float[].class,
				new ArrayCallback(CallbackType.NUMBER));
		regHandler(Double.class, CallbackType.NUMBER);
		regHandler(Double[].class,
				new ArrayCallback(CallbackType.NUMBER));
		
		// Single chars reuse the string handler, so they come out quoted like one-letter strings.
		regHandler(char.class, CallbackType.STRING); // Character型作为String处理
		regHandler(char[].class, CallbackType.CHAR_ARR);
		regHandler(Character.class, CallbackType.STRING);
		regHandler(Character[].class, 
				new ArrayCallback(CallbackType.STRING));
		
		regHandler(String.class, CallbackType.STRING);
		regHandler(String[].class, 
				new ArrayCallback(CallbackType.STRING));
		
		
		regHandler(BigDecimal.class, 
				CallbackType.NUMBER);
		regHandler(BigDecimal[].class, 
				new ArrayCallback(CallbackType.NUMBER));
		regHandler(BigInteger.class, 
				CallbackType.NUMBER);
		regHandler(BigInteger[].class, 
				new ArrayCallback(CallbackType.NUMBER));
		
		regHandler(void.class, CallbackType.VOID); // void型无返回值
	}
	
	private static void init() {
		CALLBACK_HANDLERS = new HashMap();
	}
	
	private static void regHandler(Class clazz, CallbackHandler handler) {
		CALLBACK_HANDLERS.put(clazz, handler);
	}
	
	private static CallbackHandler findCallbackHandler(Class type) {
		return (CallbackHandler) CALLBACK_HANDLERS.get(type);
	}

	public static CallbackHandler createCallbackHandler(Class clazz) {
		Class type = clazz;
		CallbackHandler callbackHandler = findCallbackHandler(type);
		if (null == callbackHandler) {
			// For arrays the component type is classified, e.g. ArrayList[] gets ArrayCallback
			// wrapping COLLECTION, and String[][] gets ArrayCallback wrapping OBJECT, because
			// String[] is not looked up.
			boolean isArray = type.isArray();
			if(isArray){
				type = type.getComponentType();
			}
			// Checks run in this order and the first match wins, so a type that is both a
			// Collection and a Callback gets COLLECTION.
			if (Collection.class.isAssignableFrom(type)) {
				callbackHandler = CallbackType.COLLECTION;
			} else if (Map.class.isAssignableFrom(type)) {
				callbackHandler = CallbackType.MAP;
			} else if (FunctionForm.class.isAssignableFrom(type)) {
				callbackHandler = CallbackType.FORM;
			} else if (Callback.class.isAssignableFrom(type)) {
				callbackHandler = CallbackType.BACK;
			}else{
				callbackHandler = CallbackType.OBJECT;
			}
			// Array results get a new wrapper on each call and are never cached; non-array results
			// are stored under the requested class, so the next lookup hits the table.
			if(isArray){
				callbackHandler = new ArrayCallback(callbackHandler);
			}else{
			regHandler(clazz, callbackHandler);
			}
		}
		return callbackHandler;
	}
	
}
