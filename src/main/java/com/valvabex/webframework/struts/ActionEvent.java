/*
 * Wraps one Struts request: it holds the mapping, form, request and response passed to an action
 * method, and offers lazy helpers over them. The message dialog and UI controls are created on
 * first use and stored as request attributes. The logged-in user and the web loggers live in the
 * HTTP session, and a private map carries extra values between hooks of the same action.
 * getWebLogger records each session key it hands out, so that release, called when the request
 * ends, can finish those loggers and drop the private map; both maps are null afterwards and are
 * rebuilt on next use.
 */
package com.valvabex.webframework.struts;

import com.valvabex.webframework.core.logging.LogFactory;
import com.valvabex.webframework.core.logging.WebLog;
import com.valvabex.webframework.core.logging.WebLogger;
import com.valvabex.webframework.core.ui.base.UIControlImpl;
import com.valvabex.webframework.core.ui.html.MessageDialogImpl;
import com.valvabex.webframework.ui.Control;
import com.valvabex.webframework.ui.html.MessageDialog;
import com.valvabex.webframework.util.TagUtil;

import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * 事件处理
 */
public class ActionEvent {

    /**
     * Default key for the one-argument setProperty and the no-argument getProperty, so a subclass
     * can pass one value without choosing a key.
     */
    private static final String PROPERTY_KEY =
            "com.valvabex.webframework.ActionEvent.PROPERTY_KEY";

    private transient ActionMapping mapping;
    private transient ActionForm form;
    private transient HttpServletRequest request;
    private transient HttpServletResponse response;

    /**
     * Created lazily by setProperty; until then it is null, and getProperty treats null as an
     * empty map.
     */
    private transient HashMap property;
    private transient UserSession userSession;
    private transient MessageDialogImpl messageDialog;
    /**
     * Maps each logger key to the session attribute name under which that logger is stored;
     * release walks these values.
     */
    private transient HashMap loggerPool;

    protected ActionEvent(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
        this.mapping = mapping;
        this.form = form;
        this.request = request;
        this.response = response;
    }

    /**
     * Creates the dialog once per event and stores it under a fixed request attribute, so the page
     * sees the same instance that later calls return.
     */
    public MessageDialog getMessageDialog() {
        if (messageDialog == null) {
            messageDialog = new MessageDialogImpl();
            request.setAttribute("com.valvabex.webframework.taglib.MessageDialogTag", messageDialog);
        }
        return messageDialog;
    }

    public ActionForm getForm() {
        return form;
    }

    /**
     * Builds a fresh bean of formClass and fills it from the request parameters with BeanUtils.
     * For a multipart form the parameters come from the form's multipart handler instead of the
     * plain parameter map. Any failure, including a class without a public no-arg constructor, is
     * wrapped in ServletException.
     */
    public Object getForm(Class formClass) throws ServletException {
        try {
            Object newForm = formClass.newInstance();
            if (form != null && form.getMultipartRequestHandler() != null) {
                BeanUtils.populate(newForm, TagUtil.getAllParametersFormMultipartRequest(request, form.getMultipartRequestHandler()));
            } else {
                BeanUtils.populate(newForm, request.getParameterMap());
            }
            return newForm;
        } catch (Exception e) {
            throw new ServletException("BeanUtils.populate", e);
        }
    }

    /**
     * Copies the properties of source into the bound form and returns the form; a null source, or
     * the form itself, leaves it untouched. Example: getForm(Foo.class), edit the bean, then
     * resetForm(bean) pushes the values back into the Struts form.
     */
    public ActionForm resetForm(Object source) throws ServletException {
        if (source != null && source != form) {
            try {
                BeanUtils.copyProperties(form, source);
            } catch (Exception e) {
                throw new ServletException("BeanUtils.populate", e);
            }
        }
        return form;
    }

    public ActionMapping getActionMapping() {
        return mapping;
    }

    public HttpSession getSession() {
        return request.getSession();
    }

    /**
     * Reads the user from the session once and caches it; a null result is not cached, so later
     * calls look again.
     */
    public UserSession getUser() {
        if (userSession == null) {
            userSession = (UserSession) getSession().getAttribute("system.user");
        }
        return userSession;
    }

    /**
     * Writes the session first and then the cache, so both hold the same user.
     */
    public void setUser(UserSession user) {
        getSession().setAttribute("system.user", user);
        userSession = user;
    }

    public String getParameter(String key) {
        return request.getParameter(key);
    }

    public String[] getParameterValues(String key) {
        return request.getParameterValues(key);
    }

    public void setAttribute(String key, Object value) {
        request.setAttribute(key, value);
    }

    public Object getAttribute(String key) {
        return request.getAttribute(key);
    }

    public HttpServletRequest getRequest() {
        return request;
    }

    public HttpServletResponse getResponse() {
        return response;
    }

    protected Object getProperty(String key) {
        if (property != null) {
            return property.get(key);
        } else {
            return null;
        }
    }

    protected void setProperty(Object value) {
        this.setProperty(PROPERTY_KEY, value);
    }

    protected Object getProperty() {
        return this.getProperty(PROPERTY_KEY);
    }

    protected void setProperty(String key, Object value) {
        if (property == null) {
            property = new HashMap();
        }
        property.put(key, value);
    }

    /**
     * Returns the logger stored in the session under the prefixed key, creating and storing one if
     * absent, so the logger outlives this request. The key is noted in loggerPool either way, so
     * release finishes the logger at the end of this request.
     */
    public WebLog getWebLogger(String key) {
        String attibuteKey = "com.valvabex.webfremework.WebLogger@" + key;
        if (loggerPool == null) {
            loggerPool = new HashMap();
        }

        WebLogger webLog = (WebLogger) getSession().getAttribute(attibuteKey);
        if (webLog == null) {
            webLog = LogFactory.createWebLogger();
            getSession().setAttribute(attibuteKey, webLog);
        }
        loggerPool.put(key, attibuteKey);
        return webLog;
    }

    /**
     * Finishes every logger this event handed out, looking each one up again in the session and
     * skipping any that are gone, then clears both maps. BaseAction calls this in a finally block.
     */
    protected void release() {
        if (loggerPool != null) {
            Iterator iter = loggerPool.values().iterator();
            WebLogger webLogger;
            while (iter.hasNext()) {
                webLogger = (WebLogger) getSession().getAttribute((String) iter.next());
                if (webLogger != null) {
                    webLogger.finish();
                }
            }
            loggerPool.clear();
            loggerPool = null;
        }
        if (property != null) {
            property.clear();
            property = null;
        }
    }

    /**
     * Gets or creates a control stored in the request under a prefixed key, so repeated calls with
     * the same uiKey in one request share one control.
     */
    public Control getControl(String uiKey) {
        String newKey = getUIKey(uiKey);
        Control ui = (Control) request.getAttribute(newKey);
        if (ui == null) {
            ui = new UIControlImpl();
            request.setAttribute(newKey, ui);
        }
        return ui;
    }

    private String getUIKey(String uiKey) {
        return "com.valvabex.webframework.ui@" + uiKey;
    }

    /**
     * getMessageDialog is called for its side effect of creating the field, because close is
     * invoked on the field directly.
     */
    public void closePage() {
        getMessageDialog();
        messageDialog.close();
    }
}
