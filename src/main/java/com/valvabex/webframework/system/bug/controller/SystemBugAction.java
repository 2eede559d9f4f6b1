/*
 * Declares view and send handlers; both return null and touch neither the request nor the
 * response.
 */
package com.valvabex.webframework.system.bug.controller;

import com.valvabex.webframework.struts.ActionEvent;
import com.valvabex.webframework.struts.BaseAction;

public class SystemBugAction  extends BaseAction {
  public String onView(ActionEvent evt) throws Exception {
    return null;
  }
  public String onSend(ActionEvent evt) throws Exception {

    return null;
  }
}
