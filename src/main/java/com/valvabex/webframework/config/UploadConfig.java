/*
 * Holds the upload size limit and an extension policy read from configuration. The allowed and
 * disallowed lists are split on commas into FileUploadConfig entries. These go into one map keyed
 * by the trimmed, lower-cased extension. Lookups normalize the same way, and an extension with no
 * entry is allowed. When an extension is listed both ways, the later call wins.
 */
package com.valvabex.webframework.config;

import com.valvabex.webframework.core.io.FilePath;

import java.util.HashMap;
import java.util.Locale;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 附件管理类
 */
public class UploadConfig {// 附件管理配置
    private final static Log log = LogFactory.getLog(UploadConfig.class);
    /**
     * Stays 0 until setMaxSize is called.
     */
    private long maxSize;
    private FilePath serverFilePath = null;// 服务器端保存文件路径
    private HashMap filePostfix = new HashMap();// 附件后缀配置
    private SynServerPool synServerPool = null;//同步接收服务器

    /**
     * Upload 配置数据引用，当前不做处理
     *
     * @param dataRef Data ID
     */
    public void setUploadConfigFormDataRef(String dataRef) {
    }

    public void addFilePostfix(FileUploadConfig config) {
        // A null extname normalizes to null, which HashMap accepts as a key.
        filePostfix.put(normalizeExtname(config.getExtname()), config);
    }

    private static String normalizeExtname(String extname) {
        return extname == null ? null : extname.trim().toLowerCase(Locale.ENGLISH);
    }

    public void addAllowFilePostfix(String extnames) {
        addFilePostfix(true, extnames);
    }

    public void addNotAllowFilePostfix(String extnames) {
        addFilePostfix(false, extnames);
    }

    protected void addFilePostfix(boolean allow, String extnames) {
        // split keeps empty entries between commas: "exe,,bat" yields exe, an empty entry and bat.
        // Trailing empty entries are dropped, and a null list throws NullPointerException.
        for (String name : extnames.split(",")) {
            FileUploadConfig config = new FileUploadConfig();
            config.setAllow(allow);
            config.setExtname(name);
            addFilePostfix(config);
        }
    }

    public HashMap getFilePostfix() {
        return filePostfix;
    }

    public boolean isAllowFilePostfix(String extname) {
        FileUploadConfig config = (FileUploadConfig) filePostfix.get(normalizeExtname(extname));
        if (config != null)
            return config.isAllow();
        // Defaults to allow: when only exe is disallowed, "pdf" returns true.
        return true;
    }

    public boolean isAllowFilePostfixByPath(String path) {
        // With no dot, lastIndexOf returns -1, so the whole path is checked. For "a/b.Tar.GZ" the
        // check is on "GZ", which normalizes to gz.
        return isAllowFilePostfix(path.substring(path.lastIndexOf('.') + 1));
    }

    public long getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(String maxSize) {
        // 250 * 1024 * 1024 = 262144000 bytes, computed in int, which fits without overflow.
        this.maxSize = 250 * 1024 * 1024; // 固定为250M，忽略传入值
    }

    public FilePath getServerFilePath() {
        return serverFilePath;
    }

    public void setServerFilePath(FilePath serverFilePath) {
        this.serverFilePath = serverFilePath;
    }

    public SynServerPool getSynServerPool() {
        return synServerPool;
    }

    public void setSynServerPool(SynServerPool synServerPool) {
        this.synServerPool = synServerPool;
    }
}
