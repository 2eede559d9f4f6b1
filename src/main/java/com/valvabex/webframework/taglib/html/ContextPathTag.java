package com.valvabex.webframework.taglib.html;

import com.valvabex.webframework.taglib.UITag;
import com.valvabex.webframework.util.TagUtil;

import javax.servlet.jsp.JspException;

/**
 * <p>Title: Web校验框架</p>
 * <p>Description: 输出项目 context 路径</p>
 * ClassName:{@link ContextPathTag}
 */
public class ContextPathTag extends UITag 
{
	
	/**
	 * 输出格式，其中{0}被替换为 context 路径
	 */
  private String format;

  /**
   * 获取输出格式
   * @return 输出格式
   */
  public String getFormat()
  {
    return format;
  }

  /**
   * 设置输出格式
   * @param format 输出格式，{0}代表 context 路径
   */
  public void setFormat(String format)
  {
    this.format = format;
  }

  
  /**
   * Each {0} in format becomes the context path; without a format, the path is written alone.
   * Example: format "{0}/img" with path "/app" gives "/app/img".
   */
  public int doBeginTag() throws JspException {
	  String content = TagUtil.getContenxtPath(pageContext);	  
	  if(format!= null)
		  content = format.replaceAll("\\{0\\}", content);
	  TagUtil.write(pageContext, content);

    return SKIP_BODY;
  }
 
}
