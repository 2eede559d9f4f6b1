/*
 * Base Struts action that runs one execute call as a lifecycle: optional token check, logon check
 * against the session user, onLoad, then either onView or a named event method. onEnd runs through
 * doForward on each path that returns a forward. The event name comes from the mapping parameter
 * and becomes an on-prefixed method taking an ActionEvent, found by reflection and cached per
 * action instance. Listener objects for bindEvent are cached the same way, and the ActionEvent is
 * released in a finally block whatever the outcome.
 */
package com.valvabex.webframework.struts;

import com.valvabex.webframework.core.exception.NotsuportedSuchReturnTypeException;
import com.valvabex.webframework.core.exception.StrutsFrameException;
import com.valvabex.webframework.core.struts.ActionMethod;
import com.valvabex.webframework.core.struts.ActionMethodHepler;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.EventListener;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Action基类
 *
 */
public abstract class BaseAction extends Action implements Forward {
    protected static final Log log = LogFactory.getLog("StrutsFrame");
    /**
     * Cache from on-method name to its ActionMethod wrapper, shared by all requests served by this
     * action instance.
     */
    protected Map methods = new ConcurrentHashMap();
    /**
     * Cache from listener class to its single instance, shared by all requests on this action.
     */
    protected Map events = new ConcurrentHashMap();
    /**
     * Runtime class of the subclass, so reflection sees its public methods and member classes.
     */
    protected Class clazz = getClass();
    /**
     * Parameter signature every event method must have: a single ActionEvent.
     */
    protected Class[] types = new Class[]{ActionEvent.class};

    /**
     * Checks the cache, then checks again under a lock on the map, so one handler per class is
     * created; the handler is then put in the request under key. The new object is cast to
     * EventListener, so a class that does not implement it fails at that cast.
     */
    protected final void bindEvent(ActionEvent ae, String key, Class eventClass)
            throws Exception {
        EventListener obj = (EventListener) events.get(eventClass);

        if (obj == null) {
            synchronized (events) {
                obj = (EventListener) events.get(eventClass);
                if (obj == null) {
                    obj = (EventListener) newEventHandler(eventClass);
                    if (obj instanceof EventListener) {
                        events.put(eventClass, obj);
                    } else {
                        throw new StrutsFrameException("Not such EventListener type:" + eventClass);
                    }
                }
            }
        }

        // 每次请求都把事件绑定在request中(像一个标签)是否该考虑过程中的线程安全性
        // 如果以后出现可能被修改的事件句柄考虑下在该方法中添加一个Object event参数
        ae.setAttribute(key, obj);
    }

    /**
     * Token checking is off by default; a subclass that returns true makes execute reject requests
     * whose Struts transaction token does not match.
     */
    protected boolean isToken() {
        return false;
    }

    /**
     * If eventClass is a public member class of this action, it is built through the public
     * constructor that takes the enclosing instance, so an inner listener can reach the action.
     * Otherwise its public no-arg constructor is used.
     */
    private Object newEventHandler(Class eventClass)
            throws Exception {
        Class[] clss = clazz.getClasses();
        for (int i = 0; i < clss.length; i++) {
            Class handler = clss[i];
            if (handler == eventClass) {
                Constructor c = handler.getConstructor(new Class[]{handler.getDeclaringClass()});
                return c.newInstance(new Object[]{this});
            }
        }
        return eventClass.newInstance();
    }

    /**
     * 构造器中必须的初始化
     */
    public BaseAction() {
        // init runs from this constructor, before the subclass field initialisers, so an
        // overriding init sees those fields at their defaults.
        init();
    }

    /**
     * 所有该对象必须调用
     */
    protected void init() {
    }

    /**
     * 获取调用方式
     *
     * @param mapping StrutsMapping
     * @param request HttpServletRequest
     * @return String
     */
    protected String getParameterMethod(ActionMapping mapping, HttpServletRequest request) {
        // By default the event name is the mapping's parameter attribute; override this to read it
        // from the request instead.
        return mapping.getParameter();
    }

    /**
     * 版本信息,默认返回null
     *
     * @return
     */
    protected ActionVersion actionVersion() {
        return null;
    }

    public final ActionForward execute(ActionMapping mapping,
                                       ActionForm form,
                                       HttpServletRequest request,
                                       HttpServletResponse response)
            throws Exception {
        if (actionVersion() != null) {
        }
        ActionEvent ae = new ActionEvent(mapping, form, request, response);
        String methodName = null;
        try {
            // On a bad token a new token is saved and null is returned, so Struts gets no forward.
            // On a good token the token is reset, so the same submission cannot pass twice.
            if (isToken()) {
                if (!isTokenValid(request)) {
                    ae.getMessageDialog().warn("");
                    saveToken(request);
                    return null;
                }
                resetToken(request);
            }

            // When logon is required and the session holds no user, the request goes to the
            // timeout forward; if the mapping has none, a back link is written straight to the
            // response.
            if (validateLogon() && ae.getUser() == null) {
                ActionForward af = doForward(ae, findForward(ae, TIMEOUT));
                if (af == null) {
                    response.getWriter().print("<a href=\"javascript:history.back()\">[Session Timeout]</a>");
                }
                return af;
            }

            // A non-null result from onLoad ends the request and names the forward to use.
            String loadForward = onLoad(ae);
            if (loadForward != null) {
                return doForward(ae, findForward(ae, loadForward));
            }

            // Example: the parameter save becomes onSave. An empty parameter is not null, so it
            // takes the event branch and ends in a 404 because no method has an empty name.
            methodName = formatEvent(getParameterMethod(mapping, request));

            if (methodName == null) {    // gen view
                return doForward(ae, findForward(ae, onView(ae)));
            } else {    // Event

                ActionForward r = null;
                ActionMethod actionMethod = null;
                try {
                    actionMethod = getMethod(methodName);
                } catch (NoSuchMethodException nsme) {
                    // An unknown event name gets a 404 response instead of an exception.
                    response.sendError(HttpServletResponse.SC_NOT_FOUND);
                    return null;
                } catch (NotsuportedSuchReturnTypeException nsrte) {
                    // substring(2) drops the on prefix, so the message shows the event name as it
                    // was sent.
                    response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "NotsuportedSuchReturnType For Action In Event :" + methodName.substring(2));
                    return null;
                }

                // Rethrows the cause when it is an Error or an Exception, so a wrapping exception
                // from the call does not hide the handler's own; otherwise e itself is rethrown.
                try {
                    r = actionMethod.execute(this, ae);
                } catch (Exception e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw cause instanceof Exception ? (Exception) cause : e;
                }
                return doForward(ae, r);

            }
        } catch (Exception e) {
            e.printStackTrace();
            // methodName is still null if the failure came before the event name was resolved.
            return doExceptionHandler(ae, e, methodName);
        } finally {
            ae.release();
        }
    }

    /**
     * Rethrows by default; override this to turn exceptions into a forward.
     */
    protected ActionForward doExceptionHandler(ActionEvent ae, Exception e, String methodName) throws Exception {
        throw e;
    }

    /**
     * A null target gives no forward, and so does a name the mapping does not know.
     */
    private ActionForward findForward(ActionEvent ae, String target) {
        if (target == null) {
            return null;
        }
        return ae.getActionMapping().findForward(target);
    }

    /**
     * Forwards pass through here so onEnd runs before returning; the token, 404, 500 and exception
     * paths skip it.
     */
    private ActionForward doForward(ActionEvent ae, ActionForward ar)
            throws Exception {
        onEnd(ae);
        return ar;
    }

    protected void onEnd(ActionEvent ae)
            throws Exception {
    }

    /**
     * 过滤登陆事件
     *
     * @return boolean
     */
    protected boolean validateLogon() {
        // Logon check is on by default; a subclass that serves public pages returns false.
        return true;
    }

    public String onLoad(ActionEvent ae) throws Exception {
        return null;
    }

    public String onView(ActionEvent ae) throws Exception {
        return null;
    }

    /**
     * Prefixes on and upper-cases the first character; null and empty input come back unchanged.
     */
    private String formatEvent(String method) {
        if (method == null || method.length() <= 0) {
            return method;
        }
        StringBuffer sb = new StringBuffer(method.length() + 2);
        sb.append("on").append(method.substring(0, 1).toUpperCase()).append(method.substring(1));
        return sb.toString();
    }

    /**
     * On a cache miss it takes the lock, resolves the public method by name with the ActionEvent
     * signature, and wraps it in an ActionMethod chosen by return type. NoSuchMethodException and
     * NotsuportedSuchReturnTypeException propagate to execute.
     */
    private ActionMethod getMethod(String name) throws NoSuchMethodException, NotsuportedSuchReturnTypeException {
        ActionMethod am = (ActionMethod) methods.get(name);
        if (am == null) {
            synchronized (methods) {
                am = (ActionMethod) methods.get(name);
                if (am == null) {
                    Method m = clazz.getMethod(name, types);
                    am = ActionMethodHepler.createActionMethod(m.getReturnType());
                    am.setMethod(m);
                    methods.put(name, am);
                }
            }
        }

        return am;
    }
}
