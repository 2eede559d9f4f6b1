/*
 * Writes the length of a File found by name and scope, formatted by FileUtil.longToSize, and
 * writes nothing when the file is null or does not exist.
 */
package com.valvabex.webframework.taglib.file;

import com.valvabex.webframework.taglib.UITag;
import com.valvabex.webframework.util.FileUtil;
import com.valvabex.webframework.util.TagUtil;

import java.io.File;

import javax.servlet.jsp.JspException;

/**
 * 
 * <p>Title: </p>
 * <p>Description: 显示name对象的大小</p>
 * ClassName:{@link FileSizeTag}
 */
public class FileSizeTag extends UITag {

	public FileSizeTag() {
		super();
	}

	public int doBeginTag() throws JspException {
		File file = (File) TagUtil.lookup(pageContext, this.name, null, this.scope);
		if (file != null && file.exists()) {
			// File.length is in bytes; FileUtil.longToSize turns it into the displayed size text.
			TagUtil.write(pageContext, FileUtil.longToSize(file.length()));
		}
		return super.doBeginTag();
	}
	

}
