/*
 * Unchecked StrutsFrameException subtype with no state of its own; its constructors forward
 * message and cause unchanged.
 */
package com.valvabex.webframework.core.exception;

public class MenuException                  extends StrutsFrameException {
    public MenuException(){}
    public MenuException(String string){super(string);}
    public MenuException(String string,Throwable cause){
        super(string,cause);
    }
    public MenuException(Throwable cause){
        super(cause);
    }
}
