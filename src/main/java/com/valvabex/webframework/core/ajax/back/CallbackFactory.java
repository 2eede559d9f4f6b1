package com.valvabex.webframework.core.ajax.back;

import java.util.HashMap;

/**
 * 根据不同的类型选择合适的回调方式
 * 
 */
public class CallbackFactory {
	
	/**
	 * Maps an exact Class to its handler. init() creates it; the static block and
	 * createCallbackHandler fill it.
	 */
	private static HashMap CALLBACK_HANDLERS ;

	/**
	 * Each Class is loaded on first use by the "field==null?field=loadClass(...):field" pattern.
	 */
	static Class booleanArrayClass;
	static Class booleanClass;
	static Class booleanObjArrayClass;
	static Class intArrayClass;
	static Class shortArrayClass;
	static Class longArrayClass;
	static Class byteArrayClass;
	static Class floatArrayClass;
	static Class doubleArrayClass;
	static Class integerClass;
	static Class integerArrayClass;
	static Class shortClass;
	static Class shortObjArrayClass;
	static Class longClass;
	static Class longObjArrayClass;
	static Class byteClass;
	static Class byteObjArrayClass;
	static Class floatClass;
	static Class floatObjArrayClass;
	static Class doubleClass;
	static Class doubleObjArrayClass;
	static Class charArrayClass;
	static Class characterClass;
	static Class characterArrayClass;
	static Class stringClass;
	static Class stringArrayClass;
	static Class bigDecimalClass;
	static Class bigDecimalArrayClass;
	static Class bigIntegerClass;
	static Class bigIntegerArrayClass;
	static Class collectionClass;
	static Class mapClass;
	static Class functionFormClass;
	static Class callbackClass;
	
	// 注册默认回调方式
	static {
		// Must run first, because regHandler writes into the map that init() creates.
		init();
		regHandler(boolean.class, CallbackType.BOOLEAN); // 布尔
		// "[Z" is the JVM name of boolean[]; the other "[X" names follow the same scheme.
		regHandler(booleanArrayClass==null?booleanArrayClass=loadClass("[Z"):booleanArrayClass, CallbackType.BOOLEAN_ARR);
		regHandler(booleanClass==null?booleanClass=loadClass("java.lang.Boolean"):booleanClass, CallbackType.BOOLEAN);
		regHandler(booleanObjArrayClass==null?booleanObjArrayClass=loadClass("[Ljava.lang.Boolean;"):booleanObjArrayClass,
				new ArrayCallback(CallbackType.BOOLEAN));
		
		regHandler(int.class, CallbackType.NUMBER); // Int型
		regHandler(intArrayClass==null?intArrayClass=loadClass("[I"):intArrayClass, CallbackType.INT_ARR);
		regHandler(short.class, CallbackType.NUMBER); // Short型
		regHandler(shortArrayClass==null?shortArrayClass=loadClass("[S"):shortArrayClass, CallbackType.SHORT_ARR);
		regHandler(long.class, CallbackType.NUMBER); // Long型
		regHandler(longArrayClass==null?longArrayClass=loadClass("[J"):longArrayClass, CallbackType.LONG_ARR);
		regHandler(byte.class, CallbackType.NUMBER); // Byte型
		regHandler(byteArrayClass==null?byteArrayClass=loadClass("[B"):byteArrayClass, CallbackType.BYTE_ARR);
		regHandler(float.class, CallbackType.NUMBER);
		regHandler(floatArrayClass==null?floatArrayClass=loadClass("[F"):floatArrayClass, CallbackType.FLOAT_ARR);
		regHandler(double.class, CallbackType.NUMBER); // Double型
		regHandler(doubleArrayClass==null?doubleArrayClass=loadClass("[D"):doubleArrayClass, CallbackType.DOUBLE_ARR);
		
		// Wrapper types share NUMBER with their primitives, so a null boxed number serializes as
		// "0".
		regHandler(integerClass==null?integerClass=loadClass("java.lang.Integer"):integerClass, CallbackType.NUMBER);
		// Object-array types get their own ArrayCallback around the element handler.
		regHandler(integerArrayClass==null?integerArrayClass=loadClass("[Ljava.lang.Integer;"):integerArrayClass,
				new ArrayCallback(CallbackType.NUMBER));
		regHandler(shortClass==null?shortClass=loadClass("java.lang.Short"):shortClass, CallbackType.NUMBER);
		regHandler(shortObjArrayClass==null?shortObjArrayClass=loadClass("[Ljava.lang.Short;"):shortObjArrayClass,
				new ArrayCallback(CallbackType.NUMBER));
		regHandler(longClass==null?longClass=loadClass("java.lang.Long"):longClass, CallbackType.NUMBER);
		regHandler(longObjArrayClass==null?longObjArrayClass=loadClass("[Ljava.lang.Long;"):longObjArrayClass,
				new ArrayCallback(CallbackType.NUMBER));
		regHandler(byteClass==null?byteClass=loadClass("java.lang.Byte"):byteClass, CallbackType.NUMBER);
		regHandler(byteObjArrayClass==null?byteObjArrayClass=loadClass("[Ljava.lang.Byte;"):byteObjArrayClass,
				new ArrayCallback(CallbackType.NUMBER));
		regHandler(floatClass==null?floatClass=loadClass("java.lang.Float"):floatClass, CallbackType.NUMBER);
		regHandler(floatObjArrayClass==null?floatObjArrayClass=loadClass("[Ljava.lang.Float;"):floatObjArrayClass,
				new ArrayCallback(CallbackType.NUMBER));
		regHandler(doubleClass==null?doubleClass=loadClass("java.lang.Double"):doubleClass, CallbackType.NUMBER);
		regHandler(doubleObjArrayClass==null?doubleObjArrayClass=loadClass("[Ljava.lang.Double;"):doubleObjArrayClass,
				new ArrayCallback(CallbackType.NUMBER));
		
		// char and Character go through STRING, not NUMBER.
		regHandler(char.class, CallbackType.STRING); // Character型作为String处理
		regHandler(charArrayClass==null?charArrayClass=loadClass("[C"):charArrayClass, CallbackType.CHAR_ARR);
		regHandler(characterClass==null?characterClass=loadClass("java.lang.Character"):characterClass, CallbackType.STRING);
		regHandler(characterArrayClass==null?characterArrayClass=loadClass("[Ljava.lang.Character;"):characterArrayClass, 
				new ArrayCallback(CallbackType.STRING));
		
		regHandler(stringClass==null?stringClass=loadClass("java.lang.String"):stringClass, CallbackType.STRING);
		regHandler(stringArrayClass==null?stringArrayClass=loadClass("[Ljava.lang.String;"):stringArrayClass, 
				new ArrayCallback(CallbackType.STRING));
		
		
		regHandler(bigDecimalClass==null?bigDecimalClass=loadClass("java.math.BigDecimal"):bigDecimalClass, 
				CallbackType.NUMBER);
		regHandler(bigDecimalArrayClass==null?bigDecimalArrayClass=loadClass("[Ljava.math.BigDecimal;"):bigDecimalArrayClass, 
				new ArrayCallback(CallbackType.NUMBER));
		regHandler(bigIntegerClass==null?bigIntegerClass=loadClass("java.math.BigInteger"):bigIntegerClass, 
				CallbackType.NUMBER);
		regHandler(bigIntegerArrayClass==null?bigIntegerArrayClass=loadClass("[Ljava.math.BigInteger;"):bigIntegerArrayClass, 
				new ArrayCallback(CallbackType.NUMBER));
		
		// void methods map to VOID, which always yields null.
		regHandler(void.class, CallbackType.VOID); // void型无返回值
	}
	
	private static void init() {
		CALLBACK_HANDLERS = new HashMap();
	}
	
	private static void regHandler(Class clazz, CallbackHandler handler) {
		CALLBACK_HANDLERS.put(clazz, handler);
	}
	
	/**
	 * Exact-class lookup only; subclasses and interfaces are not matched here.
	 */
	private static CallbackHandler findCallbackHandler(Class type) {
		return (CallbackHandler) CALLBACK_HANDLERS.get(type);
	}

	/**
	 * Tries an exact match first, then the first supertype check below that matches.
	 */
	public static CallbackHandler createCallbackHandler(Class clazz) {
		Class type = clazz;
		CallbackHandler callbackHandler = findCallbackHandler(type);
		if (null == callbackHandler) {
			// Only one array level is unwrapped, so int[][] checks int[], which falls through to
			// OBJECT.
			boolean isArray = type.isArray();
			if(isArray){
				type = type.getComponentType();
			}
			// Order decides ties: a type that is both a Collection and a Map gets COLLECTION.
			if ((collectionClass==null?collectionClass=loadClass("java.util.Collection"):collectionClass).isAssignableFrom(type)) {
				callbackHandler = CallbackType.COLLECTION;
			} else if ((mapClass==null?mapClass=loadClass("java.util.Map"):mapClass).isAssignableFrom(type)) {
				callbackHandler = CallbackType.MAP;
			} else if ((functionFormClass==null?functionFormClass=loadClass("com.valvabex.webframework.ajax.FunctionForm"):functionFormClass).isAssignableFrom(type)) {
				callbackHandler = CallbackType.FORM;
			} else if ((callbackClass==null?callbackClass=loadClass("com.valvabex.webframework.ajax.Callback"):callbackClass).isAssignableFrom(type)) {
				callbackHandler = CallbackType.BACK;
			}else{
				// Any other type falls back to OBJECT, including element types that are not
				// registered.
				callbackHandler = CallbackType.OBJECT;
			}
			// Array handlers are rebuilt on every call and never cached. Other results are stored
			// under the original class, so the next lookup hits the map.
			if(isArray){
				callbackHandler = new ArrayCallback(callbackHandler);
			}else{
			regHandler(clazz, callbackHandler);
			}
		}
		return callbackHandler;
	}
	
	/**
	 * Turns ClassNotFoundException into the unchecked NoClassDefFoundError, so neither callers nor
	 * the static block need try/catch.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
