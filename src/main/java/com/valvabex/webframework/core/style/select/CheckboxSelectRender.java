/*
 * Renders choices as one HTML checkbox per option, all sharing the control's client name, with no
 * wrapping markup at begin or end. The SelectUI count tracks how many options were written, so
 * that a line break goes between them.
 */
package com.valvabex.webframework.core.style.select;

import org.apache.struts.util.ResponseUtils;

/**
 * 复选框形式的选择项渲染.
 */
public class CheckboxSelectRender implements SelectRender {

  /* （非 Javadoc）
   * @see com.valvabex.webframework.core.style.select.SelectRender#renderBegin(java.lang.StringBuffer, com.valvabex.webframework.core.style.select.SelectUI)
   */
  public void renderBegin(StringBuffer sb, SelectUI selectUI) {
  }

  /* （非 Javadoc）
   * @see com.valvabex.webframework.core.style.select.SelectRender#renderOption(java.lang.StringBuffer, com.valvabex.webframework.core.style.select.SelectUI, java.lang.String, java.lang.String, boolean)
   */
  public void renderOption(StringBuffer sb, SelectUI selectUI, String value, String disp, boolean isSelect) {
    // A break is written only after an earlier option has raised the count.
    if (selectUI.getCount() != 0) {
      sb.append("</br>");
    }
    // Value and label pass through ResponseUtils.filter to escape HTML characters; the client name
    // is written as is.
    sb.append("<input type=\"checkbox\"").append(" name=\"").append(selectUI.getClientName()).append("\"").append(" value=\"").append(ResponseUtils.filter(value)).append(
        "\"");
    if (!selectUI.isMultiple()) {
      // For a single-choice control, each click calls a client-side Check.Segment function with
      // the size, or 1 when size is null.
      sb.append(" onclick=\"").append("Check.Segment(this,").append(selectUI.getSize() != null ? selectUI.getSize() : "1").append(")\"");
    }
    if (isSelect) {
      sb.append(" checked=\"checked\"");
    }
    sb.append(">").append(ResponseUtils.filter(disp)).append("\n");
    // Incrementing here makes the next option start with a break.
    selectUI.setCount(selectUI.getCount() + 1);
  }

  /* （非 Javadoc）
   * @see com.valvabex.webframework.core.style.select.SelectRender#renderEnd(java.lang.StringBuffer, com.valvabex.webframework.core.style.select.SelectUI)
   */
  public void renderEnd(StringBuffer sb, SelectUI selectUI) {
  }

}
