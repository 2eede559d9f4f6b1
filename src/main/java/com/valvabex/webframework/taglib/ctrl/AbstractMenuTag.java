/*
 * Base for menu tags that obtain a MenuApplication for the menu name. When uri is set, the
 * definition is loaded from that file inside the web application. Otherwise the name is looked up
 * in the MenuContext held in the servlet context, and null comes back when none is registered.
 * root, var and lazy are only stored here.
 */
package com.valvabex.webframework.taglib.ctrl;

import com.valvabex.webframework.Globals;
import com.valvabex.webframework.core.exception.MenuException;
import com.valvabex.webframework.core.menu.MenuApplication;
import com.valvabex.webframework.core.menu.MenuArgs;
import com.valvabex.webframework.core.menu.MenuContext;
import com.valvabex.webframework.core.menu.config.MenuConfigLoader;
import com.valvabex.webframework.taglib.UITag;

import java.io.File;

public class AbstractMenuTag extends UITag implements MenuArgs {
	protected String menu;

	protected String var;

	protected String root;

	protected String uri;

	protected boolean lazy;

	public boolean isLazy() {
		return lazy;
	}

	public void setLazy(boolean lazy) {
		this.lazy = lazy;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getRoot() {
		return root;
	}

	public void setRoot(String root) {
		this.root = root;
	}

	public String getMenu() {
		return menu;
	}

	public void setMenu(String menu) {
		this.menu = menu;
	}

	public String getVar() {
		return var;
	}

	public void setVar(String var) {
		this.var = var;
	}

	protected MenuApplication loadByUri(){
		// uri is resolved through getRealPath, so it must be a path inside the web application; a
		// missing file raises MenuException naming the uri.
		File file = new File(pageContext.getServletContext().getRealPath(uri));
		if(file.exists()){
			return MenuConfigLoader.loadAppilcationByFile(file,menu);
		}
		throw new MenuException("file not exists:"+uri);
	}
	protected MenuApplication loadApplication() {
		if(uri != null){
			return loadByUri();
		}
		MenuContext context = (MenuContext) pageContext.getServletContext().getAttribute(Globals.MENU_CONTEXT_KEY);
		if(context != null){
			return context.findMenuApplication(menu);
		}
		return null;
	}
}
