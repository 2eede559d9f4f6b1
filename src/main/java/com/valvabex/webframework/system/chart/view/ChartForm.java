/*
 * Struts form bean with a single type property filled from the matching request parameter.
 */
package com.valvabex.webframework.system.chart.view;

import org.apache.struts.action.ActionForm;

public class ChartForm extends ActionForm {
  private String type;
  public String getType() {
    return type;
  }
  public void setType(String type) {
    this.type = type;
  }
}
