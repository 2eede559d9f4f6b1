/*
 * While its body runs, it replaces the object stored under the Struts bean key with the object
 * found by name/property/scope, then restores the previous object at close. Nested field tags
 * therefore resolve their properties against it.
 */
package com.valvabex.webframework.taglib.html;

import com.valvabex.webframework.taglib.UIBodyTag;
import com.valvabex.webframework.util.TagUtil;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import org.apache.struts.taglib.html.Constants;

/**
 * 将某个JavaBean置为当前对象，子标签使用的默认属性均使用该对象进行运算<br> 
 * 当定义子对象时，同样会将name默认为key在css容器中进行查询
 * 
 * <html:text property="userName"/>
 * 
 *         <html:nested name="user">
 * 			<html:text property="oneName"/>   //user.oneName
 * 			<html:text property="address.housenumber"/> // user.address.housenumber
 * 		</html:nested>
 */
public class NestedTag extends UIBodyTag{
	private static final String KEY=Constants.BEAN_KEY;
	
	private Object value;
	public int doBeginTag() throws JspException {
		// The previous object is saved first so doCloseTag can put it back, including null.
		value=pageContext.findAttribute(KEY);
		Object ret=TagUtil.lookup(pageContext, name, property,scope);
		pageContext.setAttribute(KEY,ret);
		return Tag.EVAL_BODY_INCLUDE;
	}
	public int doCloseTag() throws JspException {
		//恢复进入本标签前的对象
		pageContext.setAttribute(KEY, value);
		return Tag.EVAL_PAGE;
	}
	
}
