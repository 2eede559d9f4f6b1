/*
 * Registry mapping upper-cased style names to shared PageStyle instances. "number" and "next" are
 * registered at class load. findPageStyle also creates "{className}" styles by reflection and
 * caches them, and it falls back to a NumberStyle default.
 */
package com.valvabex.webframework.ui.page;

import com.valvabex.webframework.core.exception.StrutsFrameException;
import com.valvabex.webframework.util.ClassUtil;

import java.util.HashMap;

/**
 * Page style context
 * 
 * 
 */
public class PageStyleContext {
	/**
	 * Static initializers run in textual order; placing this null initializer after the static
	 * block would wipe the registered styles.
	 */
	private static HashMap styles = null;

	static {
		registerPageStyle("number", new NumberStyle());
		registerPageStyle("next", new NextStyle());
	}
	
	public final static NumberStyle DEFAULT_PAGE_STYLE=new NumberStyle();

	private static synchronized void registerPageStyle(String name, PageStyle pageStyle) {
		if (styles == null) {
			styles = new HashMap();
		}
		styles.put(name.toUpperCase(), pageStyle);
	}

	public static synchronized PageStyle findPageStyle(String name) {
		// A null name looks up the null key, which is never registered, so it misses.
		PageStyle ps=(PageStyle) styles.get(name==null ? null : name.toUpperCase());
		if(ps==null){	//可能是自定义的分页
			// Custom style names have the form "{className}": the braces are stripped to get the
			// class name, and the instance is cached under the full upper-cased name.
			if(name!=null&&name.startsWith("{")&&name.endsWith("}")){	//自定义分页，格式为 {类名}
				try{
					Object obj=ClassUtil.getInstance(name.substring(1,name.length()-1));
					if(!(obj instanceof PageStyle)){
						throw new StrutsFrameException("不存在改分页风格:"+name);
					}
					registerPageStyle(name,(PageStyle)obj);
					return (PageStyle)obj;
					
				}catch(Exception e){
					// Any failure, including a class that is not a PageStyle, surfaces as this
					// same exception.
					throw new StrutsFrameException("不存在改分页风格:"+name);
				}
			}
			// Both null and unrecognized names fall back to the number style.
			return DEFAULT_PAGE_STYLE;
		}
		else return ps;
		
	}

}
