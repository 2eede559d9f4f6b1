/*
 * Base JSP tag whose subclasses override doBeginTag and doCloseTag. doStartTag first copies the
 * attributes of a UI control found in the request, under Globals.WEB_UI_KEY plus the ui path, onto
 * the tag through TagUtil. It then skips the body when visible is false, and doEndTag likewise
 * skips doCloseTag for an invisible tag. The copied attributes map is kept so that setPageContext,
 * at the next use of the same instance, can reset those changes. lookupProperty reads a bean
 * property through TagUtil.lookup using name, property and scope.
 */
package com.valvabex.webframework.taglib;

import com.valvabex.webframework.Globals;
import com.valvabex.webframework.core.io.FilePath;
import com.valvabex.webframework.core.ui.base.UIControlImpl;
import com.valvabex.webframework.util.TagUtil;

import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.taglib.html.Constants;

public class UITag implements Tag, NamingRule {
	protected static final Log log = LogFactory.getLog("StrutsFrame.Tag");

	protected PageContext pageContext = null;

	protected Tag parentTag = null;

	protected String id = null;

	protected String ui = null;

	/**
	 * Defaults to the Struts form bean key, so lookups made without a name read the action form.
	 */
	protected String name = Constants.BEAN_KEY;

	protected String scope = null;

	protected String skip = null;

	/**
	 * Control attributes applied at the last start, kept until the next setPageContext resets
	 * them; null when no control was found.
	 */
	private Map attributes = null;

	protected boolean visible = true;

	protected String clientId;

	// -- contorl property

	protected String property = null;

	public UITag() {
		super();
	}

	public String getUi() {
		return ui;
	}

	public void setUi(String ui) {
		this.ui = ui;
	}


	public String getClientId() {
		return clientId;
	}

	public FilePath getServerPath() {
		return (FilePath) pageContext.getServletContext().getAttribute(Globals.SYSTEM_PATH);
	}
	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean getVisible() {
		return visible;
	}

	/**
	 * Each use of the tag starts here, before the page sets its attributes, so what a control
	 * changed at the last use is set back to the tag's own values first.
	 */
	public void setPageContext(PageContext pageContext) {
		this.pageContext = pageContext;
		TagUtil.resetTagParmeter(this, attributes);
		attributes = null;
	}

	public void setParent(Tag parentTag) {
		this.parentTag = parentTag;
	}

	public Tag getParent() {
		return (this.parentTag);
	}

	public int doBeginTag() throws JspException {
		return SKIP_BODY;
	}

	/**
	 * Final, so subclasses cannot skip the attribute copy and the visibility check; they override
	 * doBeginTag instead.
	 */
	public final int doStartTag() throws JspException {
		this.setTagParmeter();
		if (!visible) {
			return SKIP_BODY;
		}
		return doBeginTag();
	}

	protected void setTagParmeter() {
		if (ui != null) {
			String key = getUIKey();
			UIControlImpl ctrl = (UIControlImpl) pageContext.getRequest()
					.getAttribute(key);
			if (ctrl != null) {
				attributes = ctrl.getAttributes();
				TagUtil.setTagParmeter(this, attributes);
			}
		}
		// Restores the default when a control or release left name null.
		if (name == null) {
			name = Constants.BEAN_KEY;
		}
	}

	private String getUIKey() {
		return Globals.WEB_UI_KEY + ui;
	}

	public final int doEndTag() throws JspException {
		if (!visible) {
			return EVAL_PAGE;
		}
		return doCloseTag();
	}

	public int doCloseTag() throws JspException {
		return EVAL_PAGE;
	}

	// value = lookup(name,property,scope)
	protected String lookupProperty(String name, String property)
			throws JspException {
		// A null lookup result comes back as the text "null", not as null.
		return String.valueOf(TagUtil.lookup(pageContext, name, property, scope));
	}

	protected String lookupProperty() throws JspException {
		return lookupProperty(name, property);
	}

	/**
	 * Release all allocated resources.
	 */
	public void release() {
		// Fields are cleared here, but visible and skip keep their values.
		pageContext = null;
		ui = null;
		id = null;
		name = null;
		parentTag = null;
		scope = null;
		attributes = null;
		property = null;
		clientId = null;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public String getSkip() {
		return skip;
	}

	@Override
	public void setSkip(String skip) {
		this.skip = skip;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getScope() {
		return scope;
	}
}
