/*
 * Builds a simple-valued argument by reading the trimmed text of the value child of the parameter
 * at the given index and handing it to the configured Converter, which must be set before
 * getArgument is called.
 */
package com.valvabex.webframework.core.ajax.cstr;

import com.valvabex.webframework.core.ajax.AjaxHttpWrapper;
import com.valvabex.webframework.core.ajax.Types;
import com.valvabex.webframework.core.convert.Converter;

import org.dom4j.Element;

/**
 * 数值型参数构造类.  指String，Number,int,short,boolean
 */
public class ValueConstructor implements ArgConstructor {
	private Converter converter;

	public ValueConstructor() {
		super();
	}

	public ValueConstructor(Converter converter) {
		super();
		this.converter=converter;
	}
	/**
	 * @return Returns the converter.
	 */
	public Converter getConverter() {
		return converter;
	}
	/**
	 * @param converter The converter to set.
	 */
	public void setConverter(Converter converter) {
		this.converter = converter;
	}

	public Object getArgument(AjaxHttpWrapper request, int index,
			boolean base64Decode) {
		// Returns null both when the index is past the last parameter and when that parameter has
		// no value child. For example, a value element holding " 42 " passes "42" to the
		// converter.
		if(index<request.length() ){
			Element element=request.getParameters(index).element("value");
			if(element!=null){
				return converter.convertString(element.getTextTrim());
			}else{
				return null;
			}
		}else{
			return null;
		}
	}

	public int getType() {
		return Types.VALUE;
	}

}
