package com.valvabex.webframework.core.exception;

/**
 * <p>Desc : 该包的异常基类 <br>
*/
public class StrutsFrameException               extends RuntimeException{
    /**
     * Unchecked, so subclasses such as AjaxException and MenuException need no throws clause.
     */
    public StrutsFrameException(){}
        public StrutsFrameException(String string){super(string);}
        public StrutsFrameException(String string,Throwable throws0){
                super(string,throws0);
        }
        public StrutsFrameException(Throwable throws0){
                super(throws0);
        }
}
