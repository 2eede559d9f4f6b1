/*
 * Exception for template errors; it carries only a message, which it passes up to
 * StrutsFrameException.
 */
package com.valvabex.webframework.core.exception;

/**
 * 模板异常
 */
public class TemplateException extends StrutsFrameException {
    public TemplateException(String string){super(string);}
}
