package com.valvabex.webframework.taglib.file;

import com.valvabex.webframework.taglib.UITag;

/**
 * 
 * <p>Title: </p>
 * <p>Description: 文件过滤器定义</p>
 * ClassName:{@link FileFilterTag}
 */
public class FileFilterTag extends UITag 
{
    /**
     * All tag behaviour comes from UITag; this class only declares this one private field.
     */
    private String fileName;
}
