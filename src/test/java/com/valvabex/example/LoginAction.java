/*
 * Example logon action with validateLogon returning false: onView shows the page, and onLogon
 * stores a new UserSession through ae.setUser and redirects to /hello.do under the context path,
 * writing the response itself instead of returning a forward.
 */
package com.valvabex.example;

import com.valvabex.webframework.struts.ActionEvent;
import com.valvabex.webframework.struts.BaseAction;
import com.valvabex.webframework.struts.UserSession;

/**
 * Logs a user in: /login/logon.do keeps a UserSession in the session.
 */
public class LoginAction extends BaseAction {

    protected boolean validateLogon() {
        return false;
    }

    public String onView(ActionEvent ae) throws Exception {
        return VIEW;
    }

    public void onLogon(ActionEvent ae) throws Exception {
        ae.setUser(new UserSession());
        ae.getResponse().sendRedirect(ae.getRequest().getContextPath() + "/hello.do");
    }
}
