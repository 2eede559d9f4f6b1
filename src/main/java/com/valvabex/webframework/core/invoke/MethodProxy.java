/*
 * Wraps one reflective Method with its full name, prefix-free short name, type code and value
 * converter, all set by MethodHelper, and calls it with checked failures turned into unchecked
 * ones.
 */
package com.valvabex.webframework.core.invoke;

import com.valvabex.webframework.core.convert.Converter;
import com.valvabex.webframework.core.exception.StrutsFrameException;

import java.lang.reflect.Method;

public class MethodProxy {
    private String name;
    private Method method;
    /**
     * Starts at 0, the SETTER code, until setMethodType runs.
     */
    private int methodType = 0;
    private String shortname;
    private Converter converter;

    public Method getMethod() {
        return method;
    }

    public String getName() {
        return name;
    }

    public void setMethod(Method method) {
        this.method = method;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * method 类型
     * @return 0-仅set方法 1-仅get方法 2-处理事件方法 3-任意方法
     */
    public int getMethodType() {
        return methodType;
    }

    public Converter getConverter() {
        return converter;
    }


    public String getShortName() {
        return shortname;
    }

    /**
     * An exception from the call, or arguments that do not match, reach the caller wrapped in a
     * StrutsFrameException.
     */
    public Object invoke(Object object,Object[] obj) {
        try {
            // Failures thrown inside the target arrive as InvocationTargetException, so the
            // original exception is the cause of the cause.
            return method.invoke(object, obj);
        }
        catch (Exception ex) {
            throw new StrutsFrameException(ex);
        }
    }

    public Object invoke(Object object) {
        try {
            // A null argument array is accepted for methods that take no parameters.
            return method.invoke(object, null);
        }
        catch (Exception ex) {
            throw new StrutsFrameException(ex);
        }
    }


    /**
     * Wraps one argument for setters; a value whose static type is Object[] selects the array
     * overload instead, so cast it to Object to pass an array as one argument.
     */
    public Object invoke(Object object, Object obj) {
        return invoke(object, new Object[] {obj});
    }

    /**
     * Both need setMethod to have been called first.
     */
    public Class getReturnType() {
        return method.getReturnType();
    }

    public Class[] getParameterTypes() {
        return method.getParameterTypes();
    }

    public void setMethodType(int methodType) {
        this.methodType = methodType;
    }

    public void setConverter(Converter converter) {
        this.converter = converter;
    }


    public void setShortName(String shortname) {
        this.shortname = shortname;
    }
}
