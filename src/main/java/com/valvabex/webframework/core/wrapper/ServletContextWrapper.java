/*
 * Implements HttpContextWrapper over one request, response and servlet context. Attribute,
 * parameter and session calls go to the request, and output goes through the response writer.
 * findAttribute searches request scope, then session scope, then application scope.
 */
package com.valvabex.webframework.core.wrapper;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class ServletContextWrapper implements HttpContextWrapper {
    /**
     * transient keeps these fields out of Java serialization, so a deserialized wrapper would hold
     * nulls.
     */
    private transient HttpServletRequest request;
    private transient HttpServletResponse response;
    private transient ServletContext servletContext;

    public ServletContextWrapper(HttpServletRequest request, HttpServletResponse response, ServletContext servletContext) {
        this.request = request;
        this.response = response;
        this.servletContext = servletContext;
    }

    public void setAttribute(String key, Object value) {
        request.setAttribute(key, value);
    }

    public Object getAttribute(String key) {
        return request.getAttribute(key);
    }

    public String getParameter(String key) {
        return request.getParameter(key);
    }

    public String[] getParameterValues(String key) {
        return request.getParameterValues(key);
    }

    public HttpSession getSession() {
        // Creates a session if none exists, unlike findAttribute, which never creates one.
        return request.getSession();
    }

    public Object findAttribute(String key) {
        // A null request attribute, whether absent or stored as null, moves the search on; a key
        // set only in the session returns the session value.
        Object value = request.getAttribute(key);
        if (value == null) {
            // getSession(false) avoids creating a session just to look up a value.
            HttpSession session = request.getSession(false);
            if (session != null) {
                value = session.getAttribute(key);
            }
        }
        if (value == null) {
            value = servletContext.getAttribute(key);
        }
        return value;
    }

    public HttpServletRequest getRequest() {
        return request;
    }

    public HttpServletResponse getResponse() {
        return response;
    }

    public void write(Object value) throws IOException {
        // PrintWriter.print writes String.valueOf(value), so null is printed as the text null.
        response.getWriter().print(value);
    }
}
