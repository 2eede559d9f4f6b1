/*
 * Holds one reflective Ajax function call: the Method, the Function object it runs on, an ordered
 * list of FunctionParameter entries and an optional callback script. execute builds the arguments
 * through getArgs, where each parameter resolves its value from the AjaxHttpWrapper. It then
 * invokes the method, serializes the result with the CallbackHandler and writes a JavaScript
 * snippet to the response. FunctionAction.addFunctionHandler sets function and callback; method,
 * name, parameters and callbackHandler must be set before execute.
 */
package com.valvabex.webframework.core.ajax;

import com.valvabex.webframework.ajax.Function;
import com.valvabex.webframework.core.ajax.back.CallbackHandler;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 处理一个函数的反射调用
 * 
 *
 */
public class FunctionHandler {

    private String name;

    private Method method;

    private Function function;

    private List parameters = new ArrayList();

    /**
     * Script text from CallbackMapping; when null, execute emits no callback call.
     */
    private String callback;

    private Object ruturnType;

    /** 返回结果处理器*/
    private CallbackHandler callbackHandler;

    /**
     * Returns callbackHandler
     * @return Returns the callbackHandler.
     */
    public CallbackHandler getCallbackHandler() {
        return callbackHandler;
    }

    /**
     * @param callbackHandler The callbackHandler to set.
     */
    public void setCallbackHandler(CallbackHandler callbackHandler) {
        this.callbackHandler = callbackHandler;
    }

    protected Function getFunction() {
        return function;
    }

    protected void setFunction(Function function) {
        this.function = function;
    }

    public Method getMethod() {
        return method;
    }

    
    public void execute(AjaxHttpWrapper httpWrapper)
            throws IllegalArgumentException, IllegalAccessException,
            InvocationTargetException, IOException {
    	// Exceptions from invoke propagate; an exception thrown by the target method arrives
    	// wrapped in InvocationTargetException.
    	Object result = method.invoke(function, getArgs(httpWrapper));
        // For a result serialized as 1, the buffer becomes "var returnCallbackValue=1", then a
        // newline and ";".
        StringBuffer sbf=new StringBuffer("var returnCallbackValue=");
        sbf.append(this.callbackHandler.toSerializable(result));
        sbf.append("\n;");
        // With a callback, its script is appended, then a call such as
        // Callback.save(returnCallbackValue); for the name save.
        if(callback!=null){
        	 sbf.append(callback);
             sbf.append("\nCallback.").append(name).append("(returnCallbackValue);");
        }
        httpWrapper.getResponse().getWriter().println(sbf.toString());
    }

    /**
     * 获取参数对象.
     * @param httpWrapper
     * @return Object[]
     */
    public Object[] getArgs(AjaxHttpWrapper httpWrapper) {
        // Arguments follow the order of addFunctionParameter calls, so parameters must be added in
        // the method's declared order.
        Object[] args=new Object[this.parameterSize()];
        for (int i = 0; i < this.parameterSize(); i++) {
            FunctionParameter fp = this.getFunctionParameter(i);
            args[i] = fp.getParameter(httpWrapper);

        }
        return args;
    }

    public void setMethod(Method method) {
        this.method = method;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void addFunctionParameter(FunctionParameter param) {
        this.parameters.add(param);

    }

    public FunctionParameter getFunctionParameter(int index) {
        return (FunctionParameter) parameters.get(index);
    }

    public int parameterSize() {
        return this.parameters.size();
    }

    /**
     * Returns callback
     * @return Returns the callback.
     */
    public String getCallback() {
        return callback;
    }

    /**
     * @param serverCallback The callback to set.
     */
    public void setCallback(String serverCallback) {
        
        this.callback = serverCallback;
    }
}
