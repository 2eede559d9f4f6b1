package com.valvabex.example;

import com.valvabex.webframework.struts.ActionEvent;
import com.valvabex.webframework.struts.BaseAction;

/**
 * An action of the example: /hello.do is onView, /hello/greet.do is onGreet, /hello/echo.do is onEcho.
 * The configured event "remove" has no method here.
 */
public class HelloAction extends BaseAction {

    public String onView(ActionEvent ae) throws Exception {
        ae.setAttribute("greeting", "World");
        return VIEW;
    }

    public String onGreet(ActionEvent ae) throws Exception {
        ae.setAttribute("greeting", ((HelloForm) ae.getForm()).getName());
        return VIEW;
    }

    public void onEcho(ActionEvent ae) throws Exception {
        ae.getResponse().getWriter().print("echo:" + ae.getParameter("name"));
    }
}
