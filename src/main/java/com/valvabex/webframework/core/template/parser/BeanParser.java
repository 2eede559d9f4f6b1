/*
 * Turns a bean expression string into a BeanTemplate tree. The first character picks the kind: @
 * for a message, & for a request parameter, a quote for a string literal, a digit for a number,
 * and the word null for a NullBean. Anything else is a variable name, optionally prefixed by $ and
 * wrapped in < > so it can hold any character. After the name, [ starts an attribute and . starts
 * a property, each attached as the child of the bean before it, so a.b[0] becomes a variable a
 * holding property b holding index 0. The helpers share one char array and return the next
 * position to read.
 */
package com.valvabex.webframework.core.template.parser;

import com.valvabex.webframework.core.exception.TemplateException;
import com.valvabex.webframework.core.template.bean.AbstractBean;
import com.valvabex.webframework.core.template.bean.BeanAttribute;
import com.valvabex.webframework.core.template.bean.BeanProperty;
import com.valvabex.webframework.core.template.bean.BeanTemplate;
import com.valvabex.webframework.core.template.bean.MessageBean;
import com.valvabex.webframework.core.template.bean.NullBean;
import com.valvabex.webframework.core.template.bean.NumberBean;
import com.valvabex.webframework.core.template.bean.ParameterBean;
import com.valvabex.webframework.core.template.bean.StringBean;
import com.valvabex.webframework.core.template.bean.VariableBean;

public class BeanParser {
	public static final char NUMBER_9 = '9';
	public static final char NUMBER_0 = '0';
	public static final char ATTRIBUTE_BEAN_FLAG_END = ']';
	public static final char LONG_NAME_FLAG_END = '>';
	public static final char PROPERTY_BEAN_FLAG = '.';
	public static final char ATTRIBUTE_BEAN_FLAG = '[';
	public static final char LONG_NAME_FLAG = '<';
	public static final char VARIABLE_BEAN_FLAG = '$';
	public static final char STRING_BEAN_FLAG = '\'';
	public static final char REQUEST_PARM_BEAN_FLAG = '&';
	public static final char MESSAGE_BEAN_FLAG = '@';
	public static final String NULL_BEAN_FLAG = "null";
	public static BeanTemplate parse(String beanDef) {
		// A null or empty definition falls back to a NullBean.
		if(beanDef==null || beanDef.length()==0) return new NullBean();
		if (NULL_BEAN_FLAG.equals(beanDef))
			return new NullBean();
		int p = 0;
		char ch = beanDef.charAt(p);
		if (ch == MESSAGE_BEAN_FLAG) {
			return new MessageBean(beanDef.substring(1));
		} else if (ch == REQUEST_PARM_BEAN_FLAG) {
			return new ParameterBean(beanDef.substring(1));
		} else if (ch == STRING_BEAN_FLAG) {
			// The literal runs to the last quote, so 'it's' gives it's and any text after that
			// quote is dropped. With only an opening quote, lastIndexOf returns 0 and substring
			// throws.
			return new StringBean(beanDef.substring(1, beanDef.lastIndexOf(STRING_BEAN_FLAG)));
		} else if (ch >= NUMBER_0 && ch <= NUMBER_9) {
			// Any leading digit hands the whole text to NumberBean, including any characters after
			// the digits.
			return new NumberBean(beanDef);
		}
		// $ is only a prefix and is stepped over, so the name parsing below is the same with or
		// without it.
		if (ch == VARIABLE_BEAN_FLAG) {
			p++;
		}
		char[] chars = new char[beanDef.length()];
		beanDef.getChars(0, beanDef.length(), chars, 0);
		VariableBean var = new VariableBean();
		StringBuffer name = new StringBuffer();
		AbstractBean bean = var;
		// An angle-bracket name may contain . or [ without starting a chain, so <a.b>.c names the
		// variable a.b and gives it property c.
		if (chars[p] == LONG_NAME_FLAG) {
			p = findName(p + 1, chars, name);
		}
		// Once a [ or . is seen, the helper consumes the rest of the chain, so the loop breaks and
		// the returned position is not used further.
		for (; p < chars.length; p++) {
			ch = chars[p];
			if (ch == ATTRIBUTE_BEAN_FLAG) {
				p = findAttribute(p + 1, chars, bean);
				break;
			} else if (ch == PROPERTY_BEAN_FLAG) {
				p = findProperty(p + 1, chars, bean);
				break;
			} else
				name.append(ch);
		}
		var.setName(name.toString());
		return var;

	}
	/**
	 * Appends characters up to the closing > and returns the index just after it. Without a
	 * closing >, it takes everything and returns the length plus one.
	 */
	private static int findName(int p,char[] chars,
								StringBuffer name) {
		while(p<chars.length){
			if(chars[p]==LONG_NAME_FLAG_END)
				return p+1;
			else{
				name.append(chars[p]);
				p++;
			}
		}
		return p+1;
	}
	/**
	 * Reads a quoted attribute key, decoding the escapes \t, \n, \r, \\ and \' and throwing
	 * TemplateException on any other. The loop stops on the closing quote, and p+2 steps past that
	 * quote and the ] expected right after it.
	 */
	private static int findString(int p, char[] chars, 
			  					BeanAttribute attribute){
		StringBuffer value = new StringBuffer();
		char ch;
		for(;p<chars.length;p++){
			ch = chars[p];
			if(ch=='\\'){
				p++;
				char esc = chars[p];
				switch (esc) {
				case 't':
					ch = '\t';
					break;
				case 'n':
					ch = '\n';
					break;
				case 'r':
					ch = '\r';
					break;
				case '\\':
					ch = '\\';
					break;
				case '\'':
					ch = '\'';
					break;
				default:
					throw new TemplateException("不可以解析的转义符\\" + esc);
				}
			}else if(ch==STRING_BEAN_FLAG){
				break;
			}
			value.append(ch);
		}
		attribute.setParameter(new StringBean(value.toString()));
		if(p+2>=chars.length){
			
		}
		return p+2;
	}
	/**
	 * Collects the characters up to ] into a NumberBean and returns the index after ].
	 */
	private static int findIndex(int p, char[] chars, 
	  BeanAttribute attribute){
		StringBuffer index = new StringBuffer();
		while(p<chars.length && chars[p]!=ATTRIBUTE_BEAN_FLAG_END){
			index.append(chars[p]);
			p++;
		}
		attribute.setParameter(new NumberBean(index.toString()));
		return p+1;
}
/**
 * Same scan as findIndex, but the key becomes a MessageBean.
 */
private static int findMessage(int p, char[] chars, 
		  BeanAttribute attribute){
	StringBuffer message = new StringBuffer();
		while(p<chars.length && chars[p]!=ATTRIBUTE_BEAN_FLAG_END){
			message.append(chars[p]);
			p++;
		}
		attribute.setParameter(new MessageBean(message.toString()));
		return p+1;
}
/**
 * Same scan as findIndex, but the key becomes a ParameterBean.
 */
private static int findRequestParameter(int p, char[] chars, 
						 						BeanAttribute attribute){
		StringBuffer parameter = new StringBuffer();
		while(p<chars.length && chars[p]!=ATTRIBUTE_BEAN_FLAG_END){
			parameter.append(chars[p]);
			p++;
		}
		attribute.setParameter(new ParameterBean(parameter.toString()));
		return p+1;
	}
/**
 * Parses a nested variable used as an attribute key, as in a[b.c]. It mirrors the top-level name
 * loop but stops at ], and the returned p+1 steps past that bracket.
 */
private static int findParameter(int p, char[] chars, 
					 						BeanAttribute attribute	){
		VariableBean var = new VariableBean();
		attribute.setParameter(var);
		StringBuffer name = new StringBuffer();
		char ch;
		while(p<chars.length){
			ch = chars[p];
			if(ch==ATTRIBUTE_BEAN_FLAG_END)
				break;
			else if(ch==LONG_NAME_FLAG){
				p = findName(p+1,chars,name);
				// continue skips the p++ below, because findName already returns the index after
				// >.
				continue;
			}else if(ch==ATTRIBUTE_BEAN_FLAG){
					p = findAttribute(p + 1, chars, var);
					break;
			} else if (ch == PROPERTY_BEAN_FLAG) {
				p = findProperty(p + 1, chars, var);
				break;
			} else
				name.append(ch);
			p++;
		}
		var.setName(name.toString());
		return p+1;
	}

	/**
	 * Attaches a new BeanAttribute to the bean and picks the key kind from the first character
	 * after [.
	 */
	private static int findAttribute(int p, char[] chars, 
								   AbstractBean abstractBean) {
		
		BeanAttribute attribute = new BeanAttribute();
		abstractBean.setProperty(attribute);
		char ch = chars[p];
		if (ch == MESSAGE_BEAN_FLAG) {
			p = findMessage(p+1, chars, attribute);
		}else if (ch == REQUEST_PARM_BEAN_FLAG) {
			p = findRequestParameter(p+1, chars, attribute);
		}else if (ch == STRING_BEAN_FLAG) {
			p = findString(p+1, chars, attribute);
		}else if (ch >= NUMBER_0 && ch <= NUMBER_9) {
			p = findIndex(p, chars, attribute);
		}else{
			if(ch==VARIABLE_BEAN_FLAG)p++;
			p = findParameter(p, chars, attribute);
		}
		// The key helpers return the index after ], so chars[p] is whatever follows the bracket.
		// Another [ nests a further attribute under this one, and any other character is taken as
		// the . of a property.
		if (p < chars.length) {
			if (chars[p] == ATTRIBUTE_BEAN_FLAG) {
				p = findAttribute(p+1, chars, attribute);
			} else {
				p = findProperty(p+1, chars, attribute);
			}
		}
		return p+1;
	}
	

	/**
	 * Adds a named property to the bean and reads the name until ], [ or . is reached. A stopping
	 * ] is left unconsumed, and its index is returned so the caller decides how to step past it.
	 */
	private static int findProperty(int p, char[] chars, 
									   AbstractBean abstractBean) {
		BeanProperty property = new BeanProperty();
		abstractBean.setProperty(property);
		StringBuffer name = new StringBuffer();
		char ch;
		while (p < chars.length) {
			ch = chars[p];
			if (ch == ATTRIBUTE_BEAN_FLAG_END)
				break;
			if (ch == ATTRIBUTE_BEAN_FLAG) {
				p = findAttribute(p + 1, chars, property);
				break;
			} else if (ch == PROPERTY_BEAN_FLAG) {
				p = findProperty(p + 1, chars, property);
				break;
			} else
				name.append(ch);
			p++;

		}
		property.setName(name.toString());
		return p;
	}

}
