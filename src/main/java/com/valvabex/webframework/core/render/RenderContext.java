/*
 * Gives UI rendering code the current servlet request, response and session through one interface.
 */
package com.valvabex.webframework.core.render;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * ui环境变量
 */
public interface RenderContext {

    public HttpServletRequest getRequest();

    public HttpServletResponse getResponse();

    public HttpSession getSession();
}
