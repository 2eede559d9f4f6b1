/*
 * Unchecked StrutsFrameException subtype; each constructor passes its message and cause unchanged
 * to the parent, adding no state.
 */
package com.valvabex.webframework.core.exception;

public class AjaxException                      extends StrutsFrameException {
    public AjaxException(){}
    public AjaxException(String string){super(string);}
    public AjaxException(String string,Throwable cause){
        super(string,cause);
    }
    public AjaxException(Throwable cause){
        super(cause);
    }
}
