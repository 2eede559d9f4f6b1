/*
 * Serializes beans, maps, lists and iterators into JavaScript literal text, and splits a class's
 * .cb.js callback script into named Callback functions. A bean is written as an object literal
 * whose readable properties appear as 'name':value pairs, each value quoted and escaped by
 * ScriptHelper. Maps and sequences wrap each element in that bean form.
 */
package com.valvabex.webframework.core.ajax.helper;

import com.valvabex.webframework.core.ajax.CallbackMapping;
import com.valvabex.webframework.core.ajax.back.CallbackHandler;
import com.valvabex.webframework.util.ClassUtil;
import com.valvabex.webframework.util.FileUtil;

import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * CallBack辅助类
 */
public class CallbackHelper {

	private static void convertObjectItem(PropertyDescriptor propertyDescriptor,Object bean,StringBuffer sb) {
		// Each value is written as the quoted text of its toString, so nested objects are not
		// expanded. A getter returning null writes a bare null, and a value of a'b becomes 'a\'b'.
		sb.append("'").append(propertyDescriptor.getName()).append("':");
		Object value=null;
		try {
			value=propertyDescriptor.getReadMethod().invoke(bean, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if(value!=null){
			// formatScriptString already wraps the value in quotes
			sb.append(ScriptHelper.formatScriptString(value));
		}else{
			sb.append("null");
		}
	}

	public static String convertObjectToSerializable(Object bean) {
		if(bean!=null){
			// Properties come from PropertyUtils introspection. The first is written before the
			// loop so separators ",\n" fall only between items, with none trailing.
			PropertyDescriptor[] pds=PropertyUtils.getPropertyDescriptors(bean.getClass());
			StringBuffer sb=new StringBuffer("{");
			if(pds.length>0){
				convertObjectItem(pds[0],bean,sb);
			}
			for(int i=1;i<pds.length;i++){
				sb.append(",\n");
				convertObjectItem(pds[i],bean,sb);
			}
			sb.append("}");
			return sb.toString();	
		}else{
			return null;
		}
		
	}
	
	

	public static String convertMapToSerializable(Map map) {
		if(map==null){
			return null;
		}
		// Keys pass through String.valueOf and are quoted, while values go through
		// convertObjectToSerializable. A null value therefore appends the text null, e.g. a map
		// k→null gives {'k':null}, and an empty map gives {}.
		StringBuffer sb=new StringBuffer("{");
		Iterator iter=map.entrySet().iterator();
		if(iter.hasNext()){
			convertMapItem(sb,iter);
		}
		while(iter.hasNext()){
			sb.append(",\n");
			convertMapItem(sb,iter);
		}
		sb.append("}");
		return sb.toString();
	}

	private static void convertMapItem(StringBuffer sb, Iterator iter) {
		Map.Entry entry=(Map.Entry) iter.next();
		sb.append(ScriptHelper.formatScriptString(String.valueOf(entry.getKey()))).append(":");
		sb.append(convertObjectToSerializable(entry.getValue()));
	}

	public static String convertListToSerializable(List list) {
		if(list==null){
			return null;
		}
		return convertIteratorToSerializable(list.iterator());
	}

	public static String convertIteratorToSerializable(Iterator iter) {
		if(iter==null){
			return null;
		}
		// An empty iterator gives [], and a null element appears as null.
		StringBuffer sb=new StringBuffer("[");
		if(iter.hasNext()){
			sb.append(convertObjectToSerializable(iter.next()));
		}
		while(iter.hasNext()){
			sb.append(",\n").append(convertObjectToSerializable(iter.next()));
		}
		sb.append("]");
		return sb.toString();
	}
	/**
	 * The unescaped dot matches any character, and group 1 captures everything up to the first '='
	 * after it.
	 */
	private static final String CALLBACK_REGEX="Callback.([^=]*)=function\\(";
	public static CallbackHandler getCallbackHandler(Class type) {
		return null;
	}
	/**
	 * 读取与类同路径的.cb.js文件,按Callback函数名拆分成CallbackMapping
	 * @param filePath 
	 * @return 类型
	 */
	public static CallbackMapping loadCallBackMapping(String filePath){
		if (!filePath.endsWith(".cb.js")) {
	        filePath +=".cb.js";
	    }
	    CallbackMapping callbackMapping=new CallbackMapping();
	    InputStream in=null;
	    try {
	        // A resource that cannot be opened leaves in null, and the method then returns an
	        // empty mapping.
	        in=ClassUtil.getInputStreamInClass(filePath);
	    } catch (Exception e) {
	        in=null;
	    }
	    if(in!=null){
	        try {
	            String text=FileUtil.readText(in);
	            Pattern pattern=Pattern.compile(CALLBACK_REGEX);
	            Matcher matcher=pattern.matcher(text);
	            // Each segment runs from one match to the start of the next, and the last runs to
	            // the end of the text; text before the first match is dropped. With
	            // "Callback.onOk=function(r){..}\nCallback.onErr=function(e){..}", "onOk" maps to
	            // the first line including its newline and "onErr" to the rest.
	            boolean findMatcher=matcher.find();
	            int start=findMatcher?matcher.start():0;
	            String functionName=null;
	            while(findMatcher){
	                functionName=matcher.group();
	                // Reapplying the pattern to the matched text leaves only group 1, the name
	                // between "Callback." and "=".
	                functionName=functionName.replaceAll(CALLBACK_REGEX, "$1");
	                findMatcher=matcher.find();
	                if(findMatcher){
	                    int thisStart=matcher.start();
	                    callbackMapping.addCallback(functionName, text.substring(start,thisStart));
	                    start=thisStart;
	                }else{
	                    callbackMapping.addCallback(functionName, text.substring(start));
	                }
	                
	            }
	
	        } catch (IOException e) {
	            // On a read failure the mapping is returned with whatever callbacks were added
	            // before it.
	            e.printStackTrace();
	        }
	    }
		return callbackMapping;
	}

	
}
