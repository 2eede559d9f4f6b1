package com.valvabex.webframework.taglib.file;

import com.valvabex.webframework.taglib.UITag;

/**
 * 
 * <p>Title: </p>
 * <p>Description:文件夹选择标签 </p>
 * ClassName:{@link DirectoryTag}
 */
public class DirectoryTag extends UITag{
	/**
	 * All tag behaviour comes from UITag; this class only declares these two private fields.
	 */
	private String base;
	private String regulation;

}
