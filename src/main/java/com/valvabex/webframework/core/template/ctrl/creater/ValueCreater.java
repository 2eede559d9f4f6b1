/*
 * Factory registered under the name value. Its minimum and maximum of one mean ControlParser
 * passes create exactly one parsed argument, so param[0] exists for those calls.
 */
package com.valvabex.webframework.core.template.ctrl.creater;

import com.valvabex.webframework.core.template.bean.BeanTemplate;
import com.valvabex.webframework.core.template.ctrl.ControlTemplate;
import com.valvabex.webframework.core.template.ctrl.ValueTemplate;

public class ValueCreater extends ControlCreater {
	public ValueCreater() {
		super();
		this.setName("value");
		this.setMinSize(1);
		this.setMaxSize(1);
	}
	public ControlTemplate create(BeanTemplate[] param) {
		return new ValueTemplate(param[0]);
	}
	
}
