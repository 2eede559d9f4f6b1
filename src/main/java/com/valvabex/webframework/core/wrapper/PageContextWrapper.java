/*
 * Implements HttpContextWrapper by forwarding each call to the JSP PageContext it was built with,
 * which is normally the instance cached by ContextWrapperHelper.
 */
package com.valvabex.webframework.core.wrapper;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.PageContext;

public class PageContextWrapper implements HttpContextWrapper {
    /**
     * Being transient, the PageContext is not serialized, so a deserialized wrapper holds null and
     * every method then throws NullPointerException.
     */
    private transient PageContext pageContext;

    public PageContextWrapper(PageContext pageContext) {
        this.pageContext = pageContext;
    }

    public void setAttribute(String key, Object value) {
        pageContext.setAttribute(key, value);
    }

    /**
     * Reads page scope only, unlike findAttribute.
     */
    public Object getAttribute(String key) {
        return pageContext.getAttribute(key);
    }

    public String getParameter(String key) {
        return pageContext.getRequest().getParameter(key);
    }

    public String[] getParameterValues(String key) {
        return pageContext.getRequest().getParameterValues(key);
    }

    public HttpSession getSession() {
        return pageContext.getSession();
    }

    /**
     * Searches page, request, session and application scope in that order and returns the first
     * match, or null.
     */
    public Object findAttribute(String key) {
        return pageContext.findAttribute(key);
    }

    /**
     * The casts here and in getResponse throw ClassCastException for a non-HTTP request or
     * response.
     */
    public HttpServletRequest getRequest() {
        return (HttpServletRequest)pageContext.getRequest();
    }

    public HttpServletResponse getResponse() {
        return (HttpServletResponse)pageContext.getResponse();
    }

    /**
     * The value is printed through String.valueOf, so null prints as "null".
     */
    public void write(Object value) throws IOException {
        pageContext.getOut().print(value);
    }
}
