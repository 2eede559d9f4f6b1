/*
 * Declares one access point for attributes, request parameters, the session, the request, the
 * response and page output. Callers work the same whether a JSP page or a servlet supplies the
 * context.
 */
package com.valvabex.webframework.core.wrapper;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public interface HttpContextWrapper {
	void setAttribute(String key, Object value);

	Object getAttribute(String key);

	Object findAttribute(String key);

	String getParameter(String key);

	String[] getParameterValues(String key);

    HttpSession getSession();
	
	HttpServletRequest getRequest();
	
	HttpServletResponse getResponse();
	
	void write(Object value) throws IOException;
}
