/*
 * Generates the client-side JavaScript for a FunctionAction. A constructor function registers, for
 * each handler, an AjaxFunction carrying its parameter type codes, and one prototype method per
 * handler then forwards its call arguments to that entry. Also provides the quoting and escaping
 * that CallbackHelper uses for values.
 */
package com.valvabex.webframework.core.ajax.helper;

import com.valvabex.webframework.core.ajax.FunctionAction;
import com.valvabex.webframework.core.ajax.FunctionHandler;

import java.util.Iterator;

/**
 * 脚本辅助类
 */
public class ScriptHelper {

	public static String getScriptText(FunctionAction action) {
		StringBuffer sb=new StringBuffer();
		createFunction(sb,action);
		createPrototypeFunction(sb,action);
		return sb.toString();
	}


	/**
	 * 生成脚本的方法
	 * @param sb
	 * @param action 
	 */
	private static void createFunction(StringBuffer sb, FunctionAction action) {
		sb.append("function ").append(action.getFunctionName()).append("(){");
		sb.append("\tthis.functions=new FunctionContext('").append(action.getType()).append("');");
		for(Iterator iter=action.iterator();iter.hasNext();){
			FunctionHandler handler=(FunctionHandler)iter.next();
			sb.append("this.functions.add(new AjaxFunction('").append(handler.getName()).append("',[");
			// len is the last parameter index, so the loop writes every code but the last with a
			// trailing comma. For example, codes 1,2,3 give len 2, "1,2," and then "3". Zero
			// parameters give len -1 and an empty [].
			int len =handler.parameterSize()-1;
			for(int i=0;i < len;i++){
				sb.append(handler.getFunctionParameter(i).getArgconstructor().getType()).append(",");
			}
			if(len > -1){
			    sb.append(handler.getFunctionParameter(len).getArgconstructor().getType());
			}
			sb.append("]));");
		}
		sb.append("}\n");
	}
	/**
	 * Returns the text wrapped in single quotes after escaping, or null for a null value.
	 */
	public static String formatScriptString(Object value){
		if(value!=null){
			StringBuffer sb=new StringBuffer();
			sb.append("'");
			appendEscaped(sb,value.toString());
			sb.append("'");
			return sb.toString();	
		}else{
			return null;
		}
	}

	private static void appendEscaped(StringBuffer sb,String text){
		for(int i=0;i<text.length();i++){
			char c=text.charAt(i);
			switch(c){
			case '\\': sb.append("\\\\"); break;
			case '\'': sb.append("\\'"); break;
			case '"': sb.append("\\\""); break;
			case '\n': sb.append("\\n"); break;
			case '\r': sb.append("\\r"); break;
			case '\t': sb.append("\\t"); break;
			default:
				if(c<0x20||c=='<'||c=='>'||c=='&'||c=='\u2028'||c=='\u2029'){
					String hex=Integer.toHexString(c);
					sb.append("\\u");
					for(int k=hex.length();k<4;k++){
						sb.append('0');
					}
					sb.append(hex);
				}else{
					sb.append(c);
				}
			}
		}
	}

	private static void createPrototypeFunction(StringBuffer sb,
			FunctionAction action) {
		for(Iterator iter=action.iterator();iter.hasNext();){
			FunctionHandler handler=(FunctionHandler)iter.next();
			// For function name F and handler m, this writes
			// F.prototype.m=function(){this.functions.items('m').execute(F.prototype.m.arguments);},
			// passing the call's arguments through the function's own arguments property.
			sb.append(action.getFunctionName()).append(".prototype.").
		       append(handler.getName()).append("=").
		       append("function(){this.functions.items('").append(handler.getName()).append("').execute(").
		       append(action.getFunctionName()).append(".prototype.").append(handler.getName()).append(".arguments)").append(";}\n");
		}
	}
}
