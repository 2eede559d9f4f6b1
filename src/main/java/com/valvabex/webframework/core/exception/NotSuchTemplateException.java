/*
 * Passes the given template string to TemplateException as its only value.
 */
package com.valvabex.webframework.core.exception;

public class NotSuchTemplateException extends TemplateException {
    public NotSuchTemplateException(String template) {
        super(template);
    }
}
