/*
 * Renders a site menu from a loaded menu application. When the application, its config and its
 * data manager are all present, it links the menu stylesheet and script, fetches every menu under
 * root and writes the rendered text inside a script block; otherwise nothing is written. render is
 * the hook that subclasses override to change the menu style.
 */
package com.valvabex.webframework.taglib.ctrl;

import com.valvabex.webframework.core.menu.MenuApplication;
import com.valvabex.webframework.core.menu.MenuArgs;
import com.valvabex.webframework.core.menu.config.MenuConfig;
import com.valvabex.webframework.core.menu.render.MenuRenderHelper;
import com.valvabex.webframework.taglib.ScriptPath;
import com.valvabex.webframework.util.HtmlUtil;
import com.valvabex.webframework.util.TagUtil;

import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

public class MenuTag extends AbstractMenuTag {
	
	private boolean vertical;
	
	public boolean isVertical() {
		return vertical;
	}

	public void setVertical(boolean vertical) {
		this.vertical = vertical;
	}

	public int doBeginTag() throws JspException {
		MenuApplication app = loadApplication();
		if(app!=null&&app.getConfig()!=null&&app.getDataManager()!=null){
			TagUtil.linkCss(pageContext, "/scripts/web/menu/style/Menu_Office2003.css");
			TagUtil.linkJavaScript(pageContext, ScriptPath.MENU);
			TagUtil.write(pageContext,HtmlUtil.insertJavascriptText(render(app.getDataManager().findAll(root), app.getConfig(), this)));
		}
		// The body is never evaluated, whether or not anything was rendered.
		return Tag.SKIP_BODY;
	}
	
	/**
	 * Receives this tag as the args, so the tag's own attributes reach the renderer.
	 */
	protected String render(List menus,MenuConfig config,MenuArgs args){
		return MenuRenderHelper.renderMainMenu(menus, config, args);
	}
}
