/*
 * Renders pagination markup for a page from the tag's style settings.
 */
package com.valvabex.webframework.ui.page;

import com.valvabex.webframework.event.page.Page;
import com.valvabex.webframework.taglib.ctrl.PageStyleUI;

/**
 * 分页风格接口
 * 
 * 
 */
public interface PageStyle {
	String render(Page page, PageStyleUI pageStyle);
}
