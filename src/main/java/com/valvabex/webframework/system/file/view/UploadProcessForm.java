/*
 * Struts form bean holding a single name value taken from the request parameter of the same name.
 */
package com.valvabex.webframework.system.file.view;

import org.apache.struts.action.ActionForm;

public class UploadProcessForm extends ActionForm {
  private String name;
  public String getName() {
    return name;
  }
  public void setName(String name) {
    this.name = name;
  }
}
