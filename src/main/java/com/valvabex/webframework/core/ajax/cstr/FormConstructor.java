/*
 * Builds a user-defined form bean from one XML parameter of the request. Each property child with
 * a name attribute contributes the texts of its value children as a String array, and Commons
 * BeanUtils copies the collected map onto a fresh instance of the configured class. The form class
 * must be set, by constructor or setter, before getArgument is called, and it needs a public
 * no-argument constructor for newInstance to succeed.
 */
package com.valvabex.webframework.core.ajax.cstr;

import com.valvabex.webframework.core.ajax.AjaxHttpWrapper;
import com.valvabex.webframework.core.ajax.Types;
import com.valvabex.webframework.core.exception.AjaxException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.dom4j.Element;

/**
 * Form构造类,用于对应用户定义输入对象的构造
 */
public class FormConstructor implements ArgConstructor {
	


	private static final String PROPERTY_KEY = "property";

	private static final String PROPERTY_VALUE_KEY = "value";

	private static final String PROPERTY_NAME_KEY = "name";

	private Class formClass;

	public FormConstructor() {
		super();
	}

	public FormConstructor(Class formClass) {
		super();
		this.formClass=formClass;
	}
	/**
	 * @return Returns the formClass.
	 */
	public Class getFormClass() {
		return formClass;
	}
	/**
	 * @param formClass The formClass to set.
	 */
	public void setFormClass(Class formClass) {
		this.formClass = formClass;
	}

	public Object getArgument(AjaxHttpWrapper request, int index,
			boolean base64Decode) {
		try {
			// The instance is created before the index check, so an index past the last parameter
			// still yields an empty bean rather than null.
			Object form=formClass.newInstance();
			if(index<request.length() ){
				Element elementForm=request.getParameters(index);
				Map propertyValues=new HashMap();
				List list=elementForm.elements(PROPERTY_KEY);
				int i=0;
				int len=0;
				for(i=0,len=list.size();i<len;i++){
					Element elementProperty=(Element) list.get(i);
					String propertyName=elementProperty.attributeValue(PROPERTY_NAME_KEY);
					// A property with no name attribute is skipped. A repeated name replaces the
					// earlier entry, so with two property elements named "age", only the second
					// one's values are kept.
					if(propertyName!=null){
						List listValue=elementProperty.elements(PROPERTY_VALUE_KEY);
						// Every value becomes one array slot, e.g. values "3" and "4" give
						// {"3","4"}, and BeanUtils converts the array to the property's type.
						String[] propertyValue=new String[listValue.size()];
						for(int j=0;j<propertyValue.length;j++){
							
							propertyValue[j]=((Element)listValue.get(j)).getText();
						}
						propertyValues.put(propertyName, propertyValue);
						
					}
				}
				BeanUtils.populate(form, propertyValues);
			}
			return form;
		}catch(Exception e){
			e.printStackTrace();
			// Any failure, from instantiation through population, is reported as an AjaxException
			// naming the form class.
			throw new AjaxException("构造Form:"+formClass.getName()+",失败.");
		}
	}
	
	public int getType() {
		return Types.FORM;
	}

}
