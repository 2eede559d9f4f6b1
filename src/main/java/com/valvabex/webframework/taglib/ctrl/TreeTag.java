/*
 * Renders a tree from a loaded menu application, guarded like MenuTag: it needs the application,
 * its config and its data manager. It links the tree script, fetches either only the root level
 * (when lazy) or every node under root, and writes the renderTreeMenu output inside a script
 * block. It passes itself as the TreeMenuArgs. The body is skipped, and the closing step writes
 * nothing.
 */
package com.valvabex.webframework.taglib.ctrl;

import com.valvabex.webframework.core.menu.MenuApplication;
import com.valvabex.webframework.core.menu.config.MenuConfig;
import com.valvabex.webframework.core.menu.render.MenuRenderHelper;
import com.valvabex.webframework.core.menu.render.TreeMenuArgs;
import com.valvabex.webframework.taglib.ScriptPath;
import com.valvabex.webframework.util.HtmlUtil;
import com.valvabex.webframework.util.TagUtil;

import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

public class TreeTag extends AbstractMenuTag implements TreeMenuArgs {
	/**
	 * Attributes for the tree root's title and image and for the context menu, exposed through the
	 * getters below.
	 */
	private String rootTitle;
	private String rootImage;
	private String contextMenu;
	
	public String getContextMenu() {
		return contextMenu;
	}

	public void setContextMenu(String contextMenu) {
		this.contextMenu = contextMenu;
	}

	public String getRootImage() {
		return rootImage;
	}

	public void setRootImage(String rootImage) {
		this.rootImage = rootImage;
	}

	public String getRootTitle() {
		return rootTitle;
	}

	public void setRootTitle(String rootTitle) {
		this.rootTitle = rootTitle;
	}

	public int doBeginTag() throws JspException {
		MenuApplication app = loadApplication();
		
		// When any of the three is missing nothing is written, yet the body is still skipped.
		if(app!=null&&app.getConfig()!=null&&app.getDataManager()!=null){
			TagUtil.linkJavaScript(pageContext,ScriptPath.TREE);
			
			List menus = null;
			// lazy trees load only the root level up front
			if(isLazy()){
				menus = app.getDataManager().findRoot(root);
			}else{
				menus = app.getDataManager().findAll(root);
			}
			
			TagUtil.write(pageContext,HtmlUtil.insertJavascriptText(render(menus, app.getConfig(), this)));
		}
		return Tag.SKIP_BODY;
	}

	/**
	 * Overridable like MenuTag.render, but takes TreeMenuArgs.
	 */
	protected String render(List menus, MenuConfig config,
			TreeMenuArgs args) {
		return MenuRenderHelper.renderTreeMenu(menus, config, args);
	}
	
	
	
	public int doCloseTag() throws JspException {
		return Tag.EVAL_PAGE;
	}	
	
	
}
