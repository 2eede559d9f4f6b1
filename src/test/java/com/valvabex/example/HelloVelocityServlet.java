/*
 * Velocity servlet that loads templates from the web root's files and puts a name into each
 * template's context.
 */
package com.valvabex.example;

import com.valvabex.webframework.config.StrutsFrameConfig;
import com.valvabex.webframework.servlet.VelocityStrutsServlet;

import java.util.Properties;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.velocity.Template;
import org.apache.velocity.context.Context;

/**
 * Renders the requested .vm page of the web root.
 */
public class HelloVelocityServlet extends VelocityStrutsServlet {

    protected Properties loadConfiguration(ServletConfig config) {
        Properties p = new Properties();
        // Templates resolve against the real path of the web root, so a servlet path maps to a
        // file there.
        p.setProperty("file.resource.loader.path", config.getServletContext().getRealPath("/"));
        // the site's charset, read by StrutsServlet (started first) from struts-frame.xml
        p.setProperty("output.encoding", ((StrutsFrameConfig) config.getServletContext()
            .getAttribute("com.valvabex.webframework.config.StrutsFrameConfig")).getEncodeConfig().getCharset());
        return p;
    }

    protected Template handleRequest(HttpServletRequest request, HttpServletResponse response,
                                     Context context) throws Exception {
        // A missing name parameter becomes World.
        context.put("name", request.getParameter("name") == null ? "World" : request.getParameter("name"));
        // Drops the leading slash of the servlet path, so /hello.vm becomes hello.vm, relative to
        // the loader root.
        return getTemplate(request.getServletPath().substring(1));
    }
}
