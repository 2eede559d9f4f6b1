/*
 * Implements EncodeFormat by returning the given string unchanged; LocalFactory falls back to it
 * for Locales it has not registered.
 */
package com.valvabex.webframework.core.encode;

import java.io.UnsupportedEncodingException;

/**
 * <p>简单的输出，不做编码转换 <br>
*/
public class DefEncodeFormat           implements EncodeFormat{
    public String format(String str) throws UnsupportedEncodingException {
        return str;
    }
}
