package com.valvabex.webframework.core.ajax.back;

/**
 * 各种预设的回调方式
 *
 */
public class CallbackType {

	/**
	 * 控制类回调
	 */
	public static CallbackHandler CONTROL = new ControlCallback();

	/**
	 * 回传JavaBean对象
	 */
	public static CallbackHandler FORM = new FormCallback();

	/**
	 * 返回整数或浮点数
	 */
	public static CallbackHandler NUMBER = new NumberCallback();

	/**
	 * 返回字符串
	 */
	public static CallbackHandler STRING = new StringCallback();

	/**
	 * 返回空
	 */
	public static CallbackHandler VOID = new VoidCallback();

	/**
	 * 返回集合
	 */
	public static CallbackHandler COLLECTION = new CollectionCallback();

	/**
	 * 回发Map对象
	 */
	public static CallbackHandler MAP = new MapCallback();

	/**
	 * 回调Callback对象
	 */
	public static CallbackHandler BACK = new InvokeCallback();

	/**
	 * 回发普通Java对象
	 */
	public static CallbackHandler OBJECT = new ObjectCallback();

	/**
	 * 布尔
	 */
	public static CallbackHandler BOOLEAN = new BooleanCallback();
	
	/**
	 * 布尔型数组
	 */
	public static CallbackHandler BOOLEAN_ARR = new BooleanArrayCallback();
	
	/**
	 * 整数数组
	 */
	public static CallbackHandler INT_ARR = new IntArrayCallback();
	
	/**
	 * 字符数组
	 */
	public static CallbackHandler CHAR_ARR = new CharArrayCallback();
	
	/**
	 * 字节数组
	 */
	public static CallbackHandler BYTE_ARR = new ByteArrayCallback();
	
	/**
	 * Short数组
	 */
	public static CallbackHandler SHORT_ARR = new ShortArrayCallback();
	
	/**
	 * Long数组
	 */
	public static CallbackHandler LONG_ARR = new LongArrayCallback();
	
	/**
	 * Float数组
	 */
	public static CallbackHandler FLOAT_ARR = new FloatArrayCallback();
	
	/**
	 * Double数组
	 */
	public static CallbackHandler DOUBLE_ARR = new DoubleArrayCallback();

}
