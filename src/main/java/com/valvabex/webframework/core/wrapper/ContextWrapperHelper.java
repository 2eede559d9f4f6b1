/*
 * Returns one HttpContextWrapper per JSP page or per request, creating it on first use and storing
 * it as an attribute under a fixed key. Later calls in the same scope get the same instance back.
 * The JSP form stores a PageContextWrapper in page scope, and the servlet form stores a
 * ServletContextWrapper in request scope.
 */
package com.valvabex.webframework.core.wrapper;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.PageContext;

/**
 * 针对不同的上下文字统一的包装器，保存上下文信息的Map包装器，方便上下文信息统一的读取，屏蔽不同web服务器的差异
 */
public class ContextWrapperHelper {
    private final static String CONTEXT_WRAPPER_KEY = "com.valvabex.webframework.core.wrapper";

    public static HttpContextWrapper getHttpContextWrapper(PageContext pageContext) {
        // Anything else stored under this key makes the cast throw ClassCastException.
        HttpContextWrapper contextWrapper = (HttpContextWrapper)pageContext.getAttribute(CONTEXT_WRAPPER_KEY);
        if (contextWrapper == null) {
            contextWrapper = new PageContextWrapper(pageContext);
            pageContext.setAttribute(CONTEXT_WRAPPER_KEY, contextWrapper);
        }
        return contextWrapper;
    }

    public static HttpContextWrapper getHttpContextWrapper(HttpServletRequest request, HttpServletResponse response, ServletContext servletContext) {
        HttpContextWrapper contextWrapper = (HttpContextWrapper)request.getAttribute(CONTEXT_WRAPPER_KEY);
        if (contextWrapper == null) {
            contextWrapper = new ServletContextWrapper(request, response, servletContext);
            request.setAttribute(CONTEXT_WRAPPER_KEY, contextWrapper);
        }
        return contextWrapper;
    }
}
