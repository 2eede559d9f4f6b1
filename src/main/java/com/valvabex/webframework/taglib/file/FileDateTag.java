/*
 * Writes the last-modified time of a File found under the tag's name to the page, and writes
 * nothing when no such file exists.
 */
package com.valvabex.webframework.taglib.file;

import com.valvabex.webframework.taglib.UITag;
import com.valvabex.webframework.util.TagUtil;

import java.io.File;
import java.sql.Timestamp;

import javax.servlet.jsp.JspException;

/**
 * 
 * <p>Title: </p>
 * <p>Description:根据filepath获取文件最后修改时间 </p>
 * ClassName:{@link FileDateTag}
 */
public class FileDateTag extends UITag 
{
  
 public int doBeginTag() throws JspException{
     // The scope argument is null, so this lookup does not use the tag's scope attribute.
     File file = (File)TagUtil.lookup(pageContext,this.name,null,null); //不限定查询范围
     if(file != null && file.exists())
     {   
         // Timestamp.toString gives the yyyy-mm-dd hh:mm:ss.fffffffff form, so the milliseconds
         // always appear as a fraction.
         TagUtil. write(pageContext,new Timestamp(file.lastModified()).toString());
     }
   return SKIP_BODY;
}
}
