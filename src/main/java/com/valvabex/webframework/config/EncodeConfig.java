/*
 * Holds one character-set name as a plain bean property, read and written only through its
 * accessors.
 */
package com.valvabex.webframework.config;

/**
 * 字符集配置
 */
public class EncodeConfig {

    private String charset;

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }
}
