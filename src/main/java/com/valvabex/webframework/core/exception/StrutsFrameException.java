/*
 * Unchecked base for AjaxException and MenuException; MethodProxy also throws it to wrap failures
 * of reflective calls.
 */
package com.valvabex.webframework.core.exception;

/**
 * <p>Desc : 该包的异常基类 <br>
*/
public class StrutsFrameException               extends RuntimeException{
    public StrutsFrameException(){}
        public StrutsFrameException(String string){super(string);}
        public StrutsFrameException(String string,Throwable cause){
                super(string,cause);
        }
        public StrutsFrameException(Throwable cause){
                super(cause);
        }
}
