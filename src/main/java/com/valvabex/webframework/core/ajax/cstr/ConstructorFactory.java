/*
 * Picks how an AJAX method parameter is built from its declared class, checking in a fixed order.
 * The order is exact Session, exact Callback, any Control subtype, then any type with a registered
 * Converter, and otherwise a form constructor.
 */
package com.valvabex.webframework.core.ajax.cstr;

import com.valvabex.webframework.ajax.Callback;
import com.valvabex.webframework.ajax.Session;
import com.valvabex.webframework.core.convert.Converter;
import com.valvabex.webframework.core.convert.ConverterFactory;
import com.valvabex.webframework.ui.Control;

/**
 * 根据参数类型选择AJAX参数构造类
 */
public class ConstructorFactory {

	/**
	 * The session, callback and control constructors are shared instances returned for every
	 * matching parameter. Value and form constructors are built fresh on each call around their
	 * converter or class.
	 */
	private static final ArgConstructor SESSION_CONSTRUCTOR = new SessionConstructor();

	private static final ArgConstructor CALLBACK_CONSTRUCTOR = new CallbackConstructor();

	private static final ArgConstructor CONTROL_CONSTRUCTOR = new ControlConstructor();

	public static ArgConstructor createConstructor(Class paramClass) {
		if (Session.class == paramClass) {
			return SESSION_CONSTRUCTOR;
		}
		if (Callback.class == paramClass) {
			return CALLBACK_CONSTRUCTOR;
		}
		// Subtypes of Control match here, whereas Session and Callback above must be the exact
		// class.
		if (Control.class.isAssignableFrom(paramClass)) {
			return CONTROL_CONSTRUCTOR;
		}
		Converter converter = ConverterFactory.createConverter(paramClass);
		if (converter != null) {
			return new ValueConstructor(converter);
		}
		// Any class without a converter, such as an arbitrary bean, falls through to this case.
		return new FormConstructor(paramClass);
	}
}
