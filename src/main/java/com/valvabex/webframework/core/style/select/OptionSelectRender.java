/*
 * Renders choices as an HTML select element. renderBegin opens the tag with name, multiple, size
 * and the control's extra attributes, renderOption writes one option per call, and renderEnd
 * closes the tag. Calls must come in that order for well-formed markup, and this renderer never
 * reads or changes the SelectUI count.
 */
package com.valvabex.webframework.core.style.select;

import org.apache.struts.util.ResponseUtils;

/**
 * 下拉框形式的选择项渲染.
 */
public class OptionSelectRender implements SelectRender {

  /* （非 Javadoc）
   * @see com.valvabex.webframework.core.style.select.SelectRender#renderBegin(java.lang.StringBuffer, com.valvabex.webframework.core.style.select.SelectUI)
   */
  public void renderBegin(StringBuffer sb, SelectUI selectUI) {
    sb.append("<select");
    sb.append(" name=\"").append(selectUI.getClientName()).append("\"");
    if (selectUI.isMultiple())
      sb.append(" multiple=\"multiple\"");
    // Size is left out when null, so the browser default applies.
    if (selectUI.getSize() != null) {
      sb.append(" size=\"").append(selectUI.getSize()).append("\"");
    }
    // Extra attributes are appended before the closing bracket so they land inside the select tag.
    selectUI.renderAttribute(sb);
    sb.append(">");
  }

  /* （非 Javadoc）
   * @see com.valvabex.webframework.core.style.select.SelectRender#renderOption(java.lang.StringBuffer, com.valvabex.webframework.core.style.select.SelectUI, java.lang.String, java.lang.String, boolean)
   */
  public void renderOption(StringBuffer sb, SelectUI selectUI, String value, String disp, boolean isSelected) {
    // Value and display text are HTML-escaped by ResponseUtils.filter.
    sb.append("<option value=\"").append(ResponseUtils.filter(value)).append("\"");
    if (isSelected) {
      sb.append(" selected=\"selected\"");
    }
    sb.append(">").append(ResponseUtils.filter(disp)).append("</option>\n");
  }

  /* （非 Javadoc）
   * @see com.valvabex.webframework.core.style.select.SelectRender#renderEnd(java.lang.StringBuffer, com.valvabex.webframework.core.style.select.SelectUI)
   */
  public void renderEnd(StringBuffer sb, SelectUI selectUI) {
    sb.append("</select>");
  }

}
