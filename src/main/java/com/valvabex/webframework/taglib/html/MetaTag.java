/*
 * Writes head content. When a MetaConfig is present in the servlet context, it writes a title, an
 * optional base element, a Content-Type meta tag that also sets the request and response encoding,
 * and the config's own text. It then writes the UIContext CSS paths, the common script link once
 * per page, and the script paths. doBeginTag also calls TagUtil.linkCommonJavaScript after render.
 */
package com.valvabex.webframework.taglib.html;

import com.valvabex.webframework.Globals;
import com.valvabex.webframework.config.MetaConfig;
import com.valvabex.webframework.core.encode.CharSetEncode;
import com.valvabex.webframework.core.encode.LocalFactory;
import com.valvabex.webframework.taglib.UITag;
import com.valvabex.webframework.ui.UIContext;
import com.valvabex.webframework.ui.UIContextManager;
import com.valvabex.webframework.util.HtmlUtil;
import com.valvabex.webframework.util.TagUtil;

import java.io.UnsupportedEncodingException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 在head标签中加入一些meta信息,如标题、编码等
 * 
 * 
 */
public class MetaTag extends UITag {
	private static final Log log=LogFactory.getLog(MetaTag.class);
	private String title;
	private boolean base=true;
	private String target;
	
	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public boolean isBase() {
		return base;
	}

	public void setBase(boolean base) {
		this.base = base;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	public int doBeginTag() throws JspException {
		TagUtil.write(pageContext, render());
		TagUtil.linkCommonJavaScript(pageContext);
		return Tag.SKIP_BODY;
	}
	
	public String render() throws JspException {
		// Without a MetaConfig the title, base and charset steps are all skipped; only the CSS and
		// script output follows.
		MetaConfig mc = (MetaConfig)pageContext.getServletContext().getAttribute(Globals.META_CONFIG_KEY);
		StringBuffer buffer = new StringBuffer();
		String myTitle = null;
		if (mc != null) {
			
			if (title != null){
				// The title attribute is resolved through findTextValue; without it the site name
				// from the config is used.
				myTitle = TagUtil.findTextValue(pageContext, title);
			}else{
				myTitle = mc.getSite();
			}
			
			buffer.append("<title>").append(myTitle).append("</title>").append("\r\n");
			
			if (base){
				HttpServletRequest req=((HttpServletRequest) pageContext.getRequest());
				String basePath=TagUtil.createServerStringBuffer(req.getScheme(),req.getServerName(), req.getServerPort(),req.getRequestURI());
				// The href is cut at the last slash. For example, a basePath ending in
				// /app/a/b.jsp becomes /app/a/, so relative links resolve against the page's
				// directory.
				buffer.append("<base href=\"").append(basePath.substring(0,basePath.lastIndexOf('/'))).append("/\"");
				if (target!=null){
					buffer.append(" target=\"").append(target).append("\"");
				}
				buffer.append("/>").append("\n");
			}
			
			try {
				// A charset stored as a request attribute overrides the locale-derived encoding.
				String charset = (String)pageContext.getRequest().getAttribute(Globals.CHARSET_KEY);
				if (charset != null){
					setContentType(buffer, charset);
				}else{
					CharSetEncode cse = LocalFactory.getCharSetEncode(pageContext.getRequest().getLocale());
					if (cse != null) {
						setContentType(buffer, cse.getEncode());
					}					
				}
			} catch (Exception e) {
				// A failed encoding is only logged; the page continues without a charset meta tag.
				log.warn("set charset fail:" + e.getMessage());
			}
			
			buffer.append(mc.toString());
		}
		UIContext uc = UIContextManager.getContext();
		buffer.append(uc.renderCssPath());
		
		
		//增加一个Common.js
		if (pageContext.findAttribute(Globals.COMMON_SCRIPT) == null){
			String contextPath=TagUtil.getContenxtPath(pageContext);
			buffer.append(HtmlUtil.linkJavascript(contextPath + Globals.COMMON_SCRIPT));
			buffer.append(HtmlUtil.insertJavascriptText("win.ContextPath='" + contextPath + "';"));
			pageContext.setAttribute(Globals.COMMON_SCRIPT, Globals.COMMON_SCRIPT);
		}
		
		buffer.append(uc.renderScriptPath());
		return buffer.toString();
	}
	private void setContentType(StringBuffer buffer,String encoding) throws UnsupportedEncodingException{
		// Setting the request encoding only affects parameters that have not yet been read; an
		// unsupported name throws, and render catches it.
		pageContext.getRequest().setCharacterEncoding(encoding);
		pageContext.getResponse().setContentType("text/html; charset=" + encoding);
		buffer.append("\t<meta http-equiv=\"Content-Type\" content=\"text/html; charset=").append(encoding).append("\">").append("\r\n");
	}
}
