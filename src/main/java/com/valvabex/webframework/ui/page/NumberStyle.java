/*
 * Renders a numbered pager: a fixed-size window of page links that contains the current page,
 * framed by "<" and ">" jump links. The current page gets the current class, or an inline color
 * when no class is set, while other pages use the plain style class.
 */
package com.valvabex.webframework.ui.page;

import com.valvabex.webframework.event.page.Page;
import com.valvabex.webframework.taglib.ctrl.PageStyleUI;

/**
 * 数字式分页风格
 */
public class NumberStyle implements PageStyle {

	public NumberStyle() {
	}

	public String render(Page page, PageStyleUI pageStyle) {
		StringBuffer buf = new StringBuffer();
		int current = page.getCurrent();
		// The window is aligned to multiples of len. For example, with len 10 and current 13:
		// first = 13 - 12 % 10 = 11, and last = 20 before clamping.
		int first = current - (current - 1) % pageStyle.getLen();	//第一个分页号
		int last = first + pageStyle.getLen() - 1;					//最后一个分页号
		if (last > page.getTotalPage()) {							//检查最后一个是否越界
			last = page.getTotalPage();
		}
		// "<" targets the page just before the window, but never below 1. For example, first 11
		// gives 10, and first 1 gives 1.
		renderLink(pageStyle, (first - 1 > 1) ? first - 1 : 1, "&lt;", buf);
		for (int i = first; i <= last; i++) {
			renderBeginLink(pageStyle, i, buf);
			if (i == current) {
				if(pageStyle.getCurrentClass() != null) {
					buf.append(" class=\"")
						.append(pageStyle.getCurrentClass())
						.append("\"");
				
				} else {
					buf.append(" style=\"color:")
						.append(pageStyle.getCurrentColor())
						.append("\"");
				}
			} else {
				if(pageStyle.getStyleClass()!=null){
					buf.append(" class=\"").append(pageStyle.getStyleClass()).append("\"");
				}
			}
			renderEndLink(pageStyle, i,buf);
		}
		// ">" targets the page after the window, capped at totalPage, so in the final window it
		// points to the last page.
		renderLink(pageStyle, (last + 1 > page.getTotalPage()) ? page.getTotalPage() : last + 1, "&gt;", buf);
		return buf.toString();
	}

	private void renderLink(PageStyleUI pageStyle, int num, String text,StringBuffer buf) {
		renderBeginLink(pageStyle,num,buf);
		if(pageStyle.getStyleClass()!=null){
			buf.append(" class=\"").append(pageStyle.getStyleClass()).append("\"");
		}
		buf.append(">").append(text).append("</a> "); //超链接
	}
	
	/**
	 * Leaves the anchor tag open so that render can add a class or style attribute before
	 * renderEndLink closes it with the page number as its text.
	 */
	private void renderBeginLink(PageStyleUI pageStyle, int num,StringBuffer buf) {
		buf.append("<a href=\"javascript:$page('")
		.append(pageStyle.getClientId())
		.append("',").append(num).append(")\"");
	}
	
	private void renderEndLink(PageStyleUI pageStyle, int num,StringBuffer buf) {
		buf.append(">").append(num).append("</a> ");	//超链接
	}
}
