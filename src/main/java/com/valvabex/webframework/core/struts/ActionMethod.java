/*
 * Wraps a reflected method that an Action runs with an ActionEvent, and lets each subclass turn
 * that method's return value into an ActionForward. setMethod must supply the Method before
 * execute is called.
 */
package com.valvabex.webframework.core.struts;

import com.valvabex.webframework.struts.ActionEvent;

import java.lang.reflect.Method;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForward;

/**
 * Action函数
 */
public abstract class ActionMethod {

    /** 执行的方法 */
    private Method method;

    /**
     * 执行方法
     *
     * @param actionEvent ActionEvent 传入参数
     * @return ActionForward 返回跳转路径
     */
    public ActionForward execute(Action action, ActionEvent actionEvent) throws Exception {
        // The target must accept one ActionEvent argument; any exception it throws reaches the
        // caller wrapped in InvocationTargetException.
        Object res = method.invoke(action, new Object[] { actionEvent });
        return findForward(actionEvent, res);
    }

    /**
     * <p>取得method的属性method。</p>
     * @return 返回method。
     */
    public Method getMethod() {
        return method;
    }

    /**
     * <p>设置method的属性。</p>
     *
     * @param method method。
     */
    public void setMethod(Method method) {
        this.method = method;
    }

    public abstract ActionForward findForward(ActionEvent actionEvent, Object res);

}
