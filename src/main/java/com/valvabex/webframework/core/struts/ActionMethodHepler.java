/*
 * Chooses an ActionMethod strategy from an event method's return type, which must be void, String
 * or ActionForward; any other type is rejected with NotsuportedSuchReturnTypeException.
 */
package com.valvabex.webframework.core.struts;

import com.valvabex.webframework.core.exception.NotsuportedSuchReturnTypeException;

import org.apache.struts.action.ActionForward;

/**
 * 按事件方法的返回类型创建ActionMethod
 */
public class ActionMethodHepler {

    /**
     * Only exact classes match, so a method declared to return a subclass of ActionForward, or
     * Object, is rejected.
     */
    public static ActionMethod createActionMethod(Class returnType) throws NotsuportedSuchReturnTypeException {
        if (returnType == Void.TYPE) {
            return new VoidActionMethod();
        } else if (returnType == String.class) {
            return new ForwardNameActionMethod();
        } else if (returnType == ActionForward.class) {
            return new ForwardActionMethod();
        }
        throw new NotsuportedSuchReturnTypeException(returnType);
    }
}
