/*
 * Unchecked exception whose message is the fully qualified name of the given class.
 */
package com.valvabex.webframework.core.exception;

/**
 * <p>Desc : 还不支持的类型 <br>
 */
@SuppressWarnings("serial")
public class NotsuportedIteratorException extends RuntimeException{
    public NotsuportedIteratorException(Class clazz){
        super(clazz.getName());
    }
}
