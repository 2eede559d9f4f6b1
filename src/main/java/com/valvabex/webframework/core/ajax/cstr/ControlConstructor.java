/*
 * Argument builder that reports the CONTROL type code for parameters whose type is a UI control.
 */
package com.valvabex.webframework.core.ajax.cstr;

import com.valvabex.webframework.core.ajax.AjaxHttpWrapper;
import com.valvabex.webframework.core.ajax.Types;

/**
 * 控件组件构造类
 */
public class ControlConstructor implements ArgConstructor {

	public Object getArgument(AjaxHttpWrapper request, int index,
			boolean base64Decode) {
		if(index<request.length() ){
			//todo:由参数创建Control
			return null;
		}else{
			return null;
		}
		
	}

	public int getType() {
		return Types.CONTROL;
	}

}
