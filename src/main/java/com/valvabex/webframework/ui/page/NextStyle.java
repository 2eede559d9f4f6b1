/*
 * Renders a minimal pager of just a previous and a next link. Each link is an anchor whose onclick
 * calls the client-side $page function with the control's client id and the target page number.
 */
package com.valvabex.webframework.ui.page;

import com.valvabex.webframework.event.page.Page;
import com.valvabex.webframework.taglib.ctrl.PageStyleUI;

public class NextStyle  implements PageStyle{

	public NextStyle(){}
	
	public String render(Page page, PageStyleUI pageStyle) {
		StringBuffer buf = new StringBuffer();	
		int current=page.getCurrent();
		// Prev is left out on page 1 and Next on the last page, so a single-page result renders an
		// empty string.
		if(current!=1){
			renderLink(pageStyle,current-1,pageStyle.getPrevText()!=null ? pageStyle.getPrevText():"Prev",buf);
		}
		if(current!=page.getTotalPage()){
			renderLink(pageStyle,current+1,pageStyle.getNextText()!=null ? pageStyle.getNextText():"Next",buf);
		}
		
		return buf.toString();
	}
	
	/**
	 * The class attribute is added only when a style class is set; each link ends with a trailing
	 * space as a separator.
	 */
	private void renderLink(PageStyleUI pageStyle,int num,String text,StringBuffer buf){
		buf.append("<a href=\"#\" onclick=\"$page('")
		.append(pageStyle.getClientId())
		.append("',").append(num).append(")\"");
		if(pageStyle.getStyleClass()!=null){
			buf.append(" class=\"").append(pageStyle.getStyleClass()).append("\"");
		}
		buf.append(">")
		.append(text)
		.append("</a> ");
	}

}
