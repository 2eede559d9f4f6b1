/*
 * Pairs one file extension with an allow flag; UploadConfig builds one of these for each listed
 * extension and looks it up when checking an upload.
 */
package com.valvabex.webframework.config;

/**
 * 文件后缀名配置
 */
public class FileUploadConfig {// 附件后缀名配置
    private boolean allow;
    private String extname;// 后缀名

    public FileUploadConfig() {
        // An extension is denied until setAllow(true) is called.
        allow = false;
    }

    public boolean isAllow() {
        return allow;
    }

    public void setAllow(boolean allow) {
        this.allow = allow;
    }

    public String getExtname() {
        return extname;
    }

    public void setExtname(String extname) {
        this.extname = extname;
    }
}
