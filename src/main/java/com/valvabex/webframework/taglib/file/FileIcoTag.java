/*
 * Writes the markup that HtmlUtil.getFileSuffix builds for a File found by name and scope, and
 * writes nothing when the file is null or absent on disk.
 */
package com.valvabex.webframework.taglib.file;

import com.valvabex.webframework.taglib.UITag;
import com.valvabex.webframework.util.HtmlUtil;
import com.valvabex.webframework.util.TagUtil;

import java.io.File;

import javax.servlet.jsp.JspException;

/**
 * 
 * <p>Title: </p>
 * <p>Description:自动生成文件图标  </p>
 * ClassName:{@link FileIcoTag}
 */
public class FileIcoTag extends UITag {

	public int doBeginTag() throws JspException {
		// Unlike FileDateTag, this lookup is limited to the tag's scope attribute.
		File file = (File) TagUtil.lookup(pageContext, this.name, null, this.scope);
		if (file != null && file.exists()) {
			TagUtil.write(pageContext, render(file));
		}
		return super.doBeginTag();
	}
	/**
	 * Kept separate so the markup for an existing file comes from one place, the HtmlUtil helper
	 * given the page context.
	 */
	private String render(File file) throws JspException{
		return HtmlUtil.getFileSuffix(pageContext,file) ;
	}
	

}
