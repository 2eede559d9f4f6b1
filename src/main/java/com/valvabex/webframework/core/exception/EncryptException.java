package com.valvabex.webframework.core.exception;

/**
 * <p>Desc :  密码加密异常 <br>
 */
@SuppressWarnings("serial")
public class EncryptException extends Exception {
    /**
     * constructor
     */
    public EncryptException() {
        // Checked, unlike the StrutsFrameException family, so callers must catch or declare it.
        super();
    }
    /**
     * constructor with a message.
     * @param msg java.lang.String
     */
    public EncryptException(String msg) {
        super(msg);
    }
    /**
     * constructor with a string and a throwable
     * @param msg java.lang.String
     * @param causedBy java.lang.Throwable
     */
    public EncryptException(String msg, Throwable causedBy) {
        // causedBy is kept as the cause, so its stack trace stays reachable through getCause().
        super(msg, causedBy);
    }
    /**
     * constructor with a throwable
     * @param causedBy java.lang.Throwable
     */
    public EncryptException(Throwable causedBy) {
        super(causedBy);
    }
}
