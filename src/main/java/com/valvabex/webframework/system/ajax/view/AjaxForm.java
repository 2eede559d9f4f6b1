/*
 * Struts form bean carrying two values, type and id, which Struts fills from the request
 * parameters of the same names.
 */
package com.valvabex.webframework.system.ajax.view;

import org.apache.struts.action.ActionForm;

public class AjaxForm extends ActionForm {
  private String type;
  private String id;
  public String getType() {
    return type;
  }
  public void setType(String type) {
    this.type = type;
  }
  public String getId() {
    return id;
  }
  public void setId(String id) {
    this.id = id;
  }
}
