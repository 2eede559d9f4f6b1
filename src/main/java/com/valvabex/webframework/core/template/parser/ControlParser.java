/*
 * Builds a control from its name and raw argument text. The name selects a ControlCreater from a
 * static map, filled in the static initializer, where only value is registered. The arguments are
 * split on commas outside quotes, each one is parsed by BeanParser, and their count is checked
 * against the creater's bounds before create runs.
 */
package com.valvabex.webframework.core.template.parser;

import com.valvabex.webframework.core.exception.TemplateException;
import com.valvabex.webframework.core.template.bean.BeanTemplate;
import com.valvabex.webframework.core.template.ctrl.ControlTemplate;
import com.valvabex.webframework.core.template.ctrl.creater.ControlCreater;
import com.valvabex.webframework.core.template.ctrl.creater.ValueCreater;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @모듈명： ControlParser
 * @기능설명： 控件解析器 
 */

public class ControlParser {
	/**变量分隔符*/
	public static final char PARAMETER_SEPARATOR = ',';
	/**字符串标记*/
	public static final char STRING_FLAG = '\'';
	/**转义符*/
	public static final char ESC_FLAG = '\\';
	/**
	 * Keyed by ControlCreater.getName(), so a later registration under the same name replaces the
	 * earlier one.
	 */
	private static final HashMap creaters;
	static{
		creaters = new HashMap();
		registerControlCreater(new ValueCreater());
	}
	private static void registerControlCreater(ControlCreater creater){
		creaters.put(creater.getName(), creater);
	}
	public static ControlTemplate parse(String name,String param){
		ControlCreater creater = (ControlCreater)creaters.get(name);
		if(creater==null)
			throw new TemplateException("not such control creater of " + name);
		// param must not be null, and trimming makes a blank argument list give zero arguments.
		BeanTemplate[] params = parseArgs(param.trim());
		if(params.length<creater.getMinSize())
			throw new TemplateException("control args size must not be less than " + creater.getMinSize());
		if(params.length>creater.getMaxSize())
			throw new TemplateException("control args size must not be large than " + creater.getMaxSize());
		return creater.create(params);			
	}
	private static BeanTemplate[] parseArgs(String param){
		if(param.length()==0) return new BeanTemplate[0];
		char[] chars = new char[param.length()];
		param.getChars(0, param.length(), chars, 0);
		ArrayList beans = new ArrayList();
		StringBuffer arg = new StringBuffer();
		// skip is true outside quotes, and each quote flips it so that commas inside a literal
		// stay in the argument. For example, 'a,b', x yields two arguments: 'a,b' and x.
		boolean skip = true;
		char ch;
		for(int p=0;p<chars.length;p++){
			ch = chars[p];
			if(ch==ESC_FLAG){
				// An escape copies the backslash and the next character unchanged, so an escaped
				// quote does not flip skip.
				arg.append(ch).append(chars[++p]);
			}else if(ch==STRING_FLAG){
				skip = !skip;
				arg.append(ch);
			}else if(ch==PARAMETER_SEPARATOR && skip){
				beans.add(BeanParser.parse(arg.toString().trim()));
				arg = new StringBuffer();
			}else{
				arg.append(ch);
			}
		}
		// The last argument has no trailing comma, so it is added after the loop. A trailing comma
		// therefore yields an empty final argument, which BeanParser turns into a NullBean.
		beans.add(BeanParser.parse(arg.toString().trim()));
		return (BeanTemplate[])beans.toArray(new BeanTemplate[beans.size()]);
	}
}
