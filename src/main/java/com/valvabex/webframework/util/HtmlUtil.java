/*
 * Builds HTML and JavaScript fragments as strings for pages: attribute lists, plugin object and
 * embed blocks, applets, stylesheet, script, image and icon links, window-open calls and file-type
 * icons. It also has HTML and URL encoding helpers. Most builders fill a StringBuffer and share
 * addWidthAndHeight, which writes only the width and height attributes that are non-null. File
 * names, URLs and values are inserted into the markup as given; htmlEncode and escapeJsString are
 * separate steps that the caller applies when needed.
 */
package com.valvabex.webframework.util;

import com.valvabex.webframework.core.io.FileSuffix;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.PageContext;

/**工具类-HTML嵌套实现*/ 
public class HtmlUtil {
	
	/**
	 * Each entry becomes a space-prefixed key="value" pair, in the map's iteration order. For
	 * example, a map of id to a gives id="a" after a leading space, so the result can follow a tag
	 * name directly.
	 */
	public static String renderMapToXmlAttribute(Map attribute){
		StringBuffer result=new StringBuffer();
		for(Iterator keys=attribute.entrySet().iterator();keys.hasNext();){
			Map.Entry entry=(Map.Entry)keys.next();		
			result.append(" ").append(entry.getKey()).append("=\"").append(entry.getValue()).append("\"");
		}
		return result.toString();
	}
	/**把iterator遍历，拼接成字符串*/
	public static String renderIteratorObject(Iterator it){
		// Concatenates each element's string form with no separator, and consumes the iterator.
		StringBuffer result=new StringBuffer();
		while(it.hasNext()){
			result.append(it.next());
		}
		return result.toString();
	}
	/**插入Flash*/
	public static String linkFlash(String file,String width,String height,
								   boolean isTransparent,boolean loop,boolean play){
		// The object element and the nested embed element carry the same file, size, loop and play
		// settings, so whichever element the browser uses sees them. The loop and play settings
		// are written only when they are false.
		StringBuffer s=new StringBuffer();
		s.append("\r\n<object classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\" ")
			.append("codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=6,0,29,0\"");
		addWidthAndHeight(s,width,height)	;
	  	
		s.append(">\r\n");
		if(isTransparent){
			 s.append("<param name=\"wmode\" value=\"transparent\">\r\n");	
		}
	  	if(!loop){
		  s.append("<param name=\"LOOP\" value=\"false\">\r\n");
	  	}
		if(!play){
		  s.append("<param name=\"PLAY\" value=\"false\">\r\n");
		} 
		s.append("<param name=\"movie\" value=\"").append(file).append("\">\r\n")
		  .append("<param name=\"quality\" value=\"high\">\r\n");
		 
		s.append("<embed src=\"").append(file).append("\" quality=\"high\"");
		if(!loop){
			s.append(" loop=\"false\"");
		}
		if(!play){
			s.append(" play=\"false\"");
		}
		s.append(" pluginspage=\"http://www.macromedia.com/go/getflashplayer\"")
		 .append(" type=\"application/x-shockwave-flash\"");
		addWidthAndHeight(s,width,height);
	  	s.append("></embed>\r\n")
		 .append("</object>\r\n");
		return s.toString();
	} 
	public static String getURLEncoder(String str) throws UnsupportedEncodingException { //编码

		// Uses UTF-8, the same charset as getURLDecoder, so values round-trip between the two.
		return URLEncoder.encode(str, "UTF-8");
	}

	public static String getURLDecoder(String str) throws UnsupportedEncodingException {//解码

		return URLDecoder.decode(str, "UTF-8");
	}
	
	/**插入realplayer*/
	public String insertRealPlay(String file,String width,String height){
		// Unlike the other helpers, these two are instance methods, so they need an HtmlUtil
		// object. Both delegate to linkActiveX with a fixed classid.
		return linkActiveX(file,"clsid:CFCDAA03-8BE4-11cf-B84B-0020AFBBCCFA",width,height);
	}
	  
	/**插入shockwave*/
	public String insertShockWare(String file,String width,String height){
		return linkActiveX(file,"clsid:166B1BCA-3F9C-11CF-8075-444553540000",width,height);
	}
	   
	/**使用ActiveX控件*/
	public static String linkActiveX(String file,String classid,
									 String width,String height){
	   StringBuffer s=new StringBuffer();
	   // The classid goes on the object and the file goes on the inner embed, and both get the
	   // same optional size.
	   s.append("\r\n<object classid=\"").append(classid).append("\"");
	   addWidthAndHeight(s,width,height);	  
	   s.append(">\r\n")
		 .append("<embed src=\"").append(file).append("\"");
	   addWidthAndHeight(s,width,height);
	   s.append("></embed>\r\n")
		 .append("</object>\r\n");
	   return s.toString();
	}
	  
	/**插入Java Applet*/
	public static String linkApplet(String code,String codeBase,String width,String height){
		StringBuffer s=new StringBuffer();
		s.append("<applet code=\"").append(code);
		// The .class suffix is added only when missing, so Foo and Foo.class both yield
		// code="Foo.class".
		if(!code.endsWith(".class")){
			s.append(".class") ;
		}
		s.append("\" codebase=\"").append(codeBase).append("\"");
		addWidthAndHeight(s,width,height);
		s.append("></applet>\r\n");
		return s.toString();
	}
	  
	/**添加宽度与高度*/
	private static void addWidthAndHeight(StringBuffer s,String width,String height){
		// A null value skips the attribute entirely, leaving the size to the browser. An empty
		// string still writes an empty attribute.
		if(width!=null){
			s.append(" width=\"").append(width).append("\"");
		}
		if(height!=null){
			s.append(" height=\"").append(height).append("\"");
		}		   
	}
	 	  
	/**插入Stylesheets样式*/
	public static String linkCss(String file) {
		StringBuffer s=new StringBuffer();
		s.append("<link href=\"").append(file).append("\" rel=\"stylesheet\"")
		 .append(" type=\"text/css\"/>");
		return s.toString();
	}
	  
	/**插入脚本*/
	public static String linkJavascript(String file){
		StringBuffer s=new StringBuffer();
		s.append("<script language=\"javascript\" src=\"").append(file).append("\"")
		 .append(" type=\"text/javascript\">").append("</script>");
		return s.toString();
	}
	/**为JS插入脚本文本*/
	public static String insertJavascriptText(String jsText){
		StringBuffer s=new StringBuffer();
		s.append("\r\n<script language=\"javascript\"  type=\"text/javascript\">\r\n")
		 .append(jsText)
		 .append("\r\n</script>\r\n");
		return s.toString();
	}
	/**插入图象*/
	public static String linkImage(String src,String width,String height,String border){
		StringBuffer s=new StringBuffer();
		// The source path doubles as the alt text.
		s.append("<img src=\"").append(src).append("\"")
		 .append(" alt=\"").append(src).append("\"");
		addWidthAndHeight(s,width,height);
		if(border!=null){
			s.append(" border=\"").append(border).append("\"");
		}
		s.append("/>\r\n");
		return s.toString();
	}
	
	/**产生window.open的代码*/
	public static void winOpen(StringBuffer sb, String url, String name, String features, String winName, boolean modal, boolean needLoad) {
		// Emits javascript:win.open('url',name,features,winName,modal,needLoad). A null name,
		// features or winName becomes the JavaScript literal null, other values are single-quoted,
		// and the booleans print as true or false.
		sb.append("javascript:win.open('").append(url).append("',");
		if (name != null) {
			sb.append("'").append(name).append("'");
		} else {
			sb.append("null");
		}
		sb.append(",");
		if (features != null) {
			sb.append("'").append(features).append("'");
		} else {
			sb.append("null");
		}
		sb.append(",");
		if (winName != null) {
			sb.append("'").append(winName).append("'");
		} else {
			sb.append("null");
		}
		sb.append(",").append(modal).append(",").append(needLoad).append(")");
	
	}
	public static String getTargetName(String target,boolean modal){
		// For modal dialogs, null becomes dialogWin and a name such as _blank becomes
		// dialog_blank; otherwise null defaults to _self. All other names pass through unchanged.
		if(modal){//针对showModalDialog		
			if(target==null){
				target="dialogWin";
			}else if(target.startsWith("_")){
				target="dialog"+target;
			}
		}else{
			if(target==null){
				target="_self";//默认为本窗口
			}
		}
		return target;
	}
	/**显示ico icon标记*/
	public static String linkIco(String file){
		StringBuffer s=new StringBuffer("<link rel=\"icon\" href=\"")
			.append(file).append("\" type=\"image/x-icon\"/>\r\n");
		s.append("<link rel=\"shortcut icon\" href=\"")
		 .append(file).append("\" type=\"image/x-icon\"/>");
		return s.toString();
	}
	
	/**获取文件后缀gif图片*/
	public static String getFileSuffix(PageContext ctx,File file){
		HttpServletRequest request=(HttpServletRequest)ctx.getRequest();
		// The icon path is the context path, then /scripts/ico/, then the name
		// FileSuffix.findSuffix gives for the file, then .gif, so a matching gif must exist there.
		StringBuffer s=new StringBuffer("<img src=\"").append(request.getContextPath())
			.append("/scripts/ico/")
			.append(FileSuffix.findSuffix(file))
			.append(".gif\" border=\"0\"/>");
		return s.toString();
	}
	
	//下面是拼一些JS用的
	/**添加字符串参数 null会以null显示*/
	public static void appendJsStringArg(StringBuffer sb,String arg){
		// Wraps the value in double quotes without escaping; null gives the bare literal null.
		if(arg!=null){
			sb.append("\"").append(arg).append("\"");
		}else{
			sb.append("null");
		}
	}
	/**单引号字符串中的 \ 和 ' 加转义*/
	public static String escapeJsString(String str){
		// Backslashes are doubled before quotes are escaped; otherwise the backslash added before
		// each quote would be doubled as well. For example, it's becomes it\'s.
		return str.replace("\\", "\\\\").replace("'", "\\'");
	}
	/**添加数值参数*/
	public static void appendJsNumberArg(StringBuffer sb,String arg){
		// Null becomes 0, so the generated argument list keeps a value in that position.
		if(arg!=null){
			sb.append(arg);
		}else{
			sb.append("0");
		}
	}
	/**Html码加编码 */
    public static String htmlEncode(String str) {
        // Null yields an empty string. The 50 extra characters of capacity leave room because each
        // replaced character grows to four to six characters.
        if (str == null) { return ""; }
        char[] str_chars = new char[str.length()];
        str.getChars(0, str.length(), str_chars, 0);
        StringBuffer buf = new StringBuffer(str_chars.length+50);
        for (int i = 0; i < str_chars.length; i++) {
            // Covers the five characters that matter in markup and quoted attributes; for example,
            // a<b becomes a&lt;b.
            switch (str_chars[i]) {
                case '<': buf.append("&lt;"); break;
                case '>': buf.append("&gt;"); break;
                case '&': buf.append("&amp;"); break;
                case '"': buf.append("&quot;"); break;
                case '\'': buf.append("&#39;"); break;
                default: buf.append(str_chars[i]);
            }
        }
        return buf.toString();
    }    
    /**Html码解编码 */
    public static String htmlDecode(String str){
		// &lt; and &gt; are replaced before &amp;, so &amp;lt; ends as the text &lt; rather than
		// <. The last step turns newlines into <br/>, so the output is not a plain inverse of
		// htmlEncode.
		str = str.replaceAll("&lt;", "<");
  		str = str.replaceAll("&gt;", ">");
    	str = str.replaceAll("&amp;", "&");
    	str = str.replaceAll("&quot;", "\"");
    	str = str.replaceAll("&#39;", "\'");
    	str = str.replaceAll("\n", "<br/>");
    	return str;
	}
}
