/*
 * Holds a single method that creates a Select control.
 */
package com.valvabex.webframework.core.ajax.ctrl;

import com.valvabex.webframework.ui.html.Select;

public class SelectControlConverter {
	public void dd(){
		Select select=new Select();
	}
}
