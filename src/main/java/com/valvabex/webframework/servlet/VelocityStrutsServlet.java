/*
 * Subclasses VelocityServlet and, for each request, hands the request, response and context
 * unchanged to the parent's handleRequest.
 */
package com.valvabex.webframework.servlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.velocity.Template;
import org.apache.velocity.context.Context;
import org.apache.velocity.servlet.VelocityServlet;

/**
 * 增强Velocity
 */
public class VelocityStrutsServlet
    extends VelocityServlet {

    public VelocityStrutsServlet() {

    }

    /**
     * Returns whatever template the parent VelocityServlet selects, without any extra processing.
     */
    protected Template handleRequest(HttpServletRequest httpServletRequest,
                                     HttpServletResponse httpServletResponse,
                                     Context context) throws Exception {

        return super.handleRequest(httpServletRequest, httpServletResponse, context);
    }
}
