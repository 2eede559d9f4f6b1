/*
 * Declares the single text conversion that CharSetEncode and DefEncodeFormat implement.
 */
package com.valvabex.webframework.core.encode;

import java.io.UnsupportedEncodingException;

/**
 * <p>框架系统中使用的字符编解码接口 <br>
 */
public interface EncodeFormat {
    public abstract String format(String str)
    throws UnsupportedEncodingException ;
}
