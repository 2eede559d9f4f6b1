/*
 * Checked exception whose message is the given class's fully qualified name.
 */
package com.valvabex.webframework.core.exception;

public class NotsuportedSuchReturnTypeException extends Exception {
    public NotsuportedSuchReturnTypeException(Class clazz) {
        super(clazz.getName());
    }
}
