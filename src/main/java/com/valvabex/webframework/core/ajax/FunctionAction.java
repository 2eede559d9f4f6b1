package com.valvabex.webframework.core.ajax;

import com.valvabex.webframework.ajax.Function;
import com.valvabex.webframework.core.exception.AjaxException;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 类为处理AJAX-SERVER模式中交互请求的行为. 同类型的请求将共享同一<code>FunctionAction</code> 对象.
 * 并且通过这里来监听用户的请求.
 * 
 * 
 */
public class FunctionAction {

    /** type */
    private String type;

    /** function name */
    private String functionName;

    /** 生成脚本事件 */
    private String script;

    /** 脚本回调处理 */
    private CallbackMapping callbackMapping;

    /** 函数接口 */
    private Function function;

    /** 函数处理器 */
    private HashMap funHandlers = new HashMap();

    public FunctionAction() {
    }

    /**
     * Sets type without deriving functionName; use setType when the function name is needed.
     */
    public FunctionAction(String type) {
        this.type = type;
    }

    /**
     * Returns functionName
     * 
     * @return Returns the functionName.
     */
    public String getFunctionName() {
        return functionName;
    }

    /**
     * Returns script
     * 
     * @return Returns the script.
     */
    public String getScript() {
        return script;
    }

    /**
     * @param script
     *                The script to set.
     */
    public void setScript(String script) {
        this.script = script;
    }

    /**
     * Returns callbackMapping
     * 
     * @return Returns the callbackMapping.
     */
    public CallbackMapping getCallbackMapping() {
        return callbackMapping;
    }

    /**
     * @param callbackMapping
     *                The callbackMapping to set.
     */
    public void setCallbackMapping(CallbackMapping callbackMapping) {
        this.callbackMapping = callbackMapping;
    }

    /**
     * Returns function
     * 
     * @return Returns the function.
     */
    public Function getFunction() {
        return function;
    }

    /**
     * @param function
     *                The function to set.
     */
    public void setFunction(Function function) {
        this.function = function;
    }

    public Iterator iterator() {
        return this.funHandlers.values().iterator();
    }

    /**
     * Order matters: set the function and the callback mapping first. The handler keeps the
     * function it is given here, and a missing callback mapping throws NullPointerException. A
     * duplicate name is rejected with AjaxException.
     */
    public void addFunctionHandler(FunctionHandler fun) {
        if (fun == null) {
            throw new NullPointerException();
        }
        if (this.findFunctionHandler(fun.getName()) != null) {
            throw new AjaxException("存在同名函数式：" + fun.getName() + ",请确保函数名，在Function中唯一.");
        }

        fun.setFunction(function);
        fun.setCallback(this.getCallbackMapping().findCallback(fun.getName()));
        this.funHandlers.put(fun.getName(), fun);

    }

    public FunctionHandler findFunctionHandler(String method) {
        return (FunctionHandler) this.funHandlers.get(method);
    }

    /**
     * Returns type
     * 
     * @return Returns the type.
     */
    public String getType() {
        return type;
    }

    /**
     * @param type
     *                The type to set.
     */
    public void setType(String type) {
        // The function name is the text after the last dot, so type "a.b.Calc" gives "Calc"; a
        // type without a dot is used whole.
        if (type == null) {
            throw new IllegalArgumentException("类型不能为空");
        }
        this.type = type;
        int dot = type.lastIndexOf('.');

        this.functionName = type.substring(dot + 1);
    }

    /**
     * 渲染脚本事件
     * 
     * @return String.
     */
    public String renderScriptEvent() {
        return this.script;

    }
}
