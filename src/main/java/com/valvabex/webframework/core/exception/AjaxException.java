package com.valvabex.webframework.core.exception;

/**
 * Unchecked, because it extends StrutsFrameException.
 */
public class AjaxException                      extends StrutsFrameException {
    public AjaxException(){}
    public AjaxException(String string){super(string);}
    public AjaxException(String string,Throwable throws0){
        super(string,throws0);
    }
    public AjaxException(Throwable throws0){
        super(throws0);
    }
}
