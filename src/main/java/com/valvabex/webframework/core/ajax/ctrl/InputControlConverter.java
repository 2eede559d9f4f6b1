/*
 * ControlConverter for the "input" tag: HTML output is the control's toString, and reading an
 * element produces a new Input.
 */
package com.valvabex.webframework.core.ajax.ctrl;

import com.valvabex.webframework.ui.Control;
import com.valvabex.webframework.ui.html.Input;

import org.dom4j.Element;

public class InputControlConverter implements ControlConverter {

	public Control convertToControl(Element element){
		Input input=new Input();
		
		
		return input;
	}
	public String convertToHtml(Control control){
		return control.toString();
	}

	public String getTagName() {
		return "input";
	}

	public String convertToScript(Control control) {
		StringBuffer sb=new StringBuffer();
	    
		return sb.toString();
	}

}
