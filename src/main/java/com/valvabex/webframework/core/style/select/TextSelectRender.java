/*
 * Renders a choice control as plain text listing only the selected options' labels, separated by
 * line breaks. It uses the SelectUI count to know whether anything was written yet.
 */
package com.valvabex.webframework.core.style.select;

import org.apache.struts.util.ResponseUtils;

/**
 * 纯文本形式的选择项渲染, 只输出选中项.
 */
public class TextSelectRender implements SelectRender {

  /* （非 Javadoc）
   * @see com.valvabex.webframework.core.style.select.SelectRender#renderBegin(java.lang.StringBuffer, com.valvabex.webframework.core.style.select.SelectUI)
   */
  public void renderBegin(StringBuffer sb, SelectUI selectUI) {
  }

  /* （非 Javadoc）
   * @see com.valvabex.webframework.core.style.select.SelectRender#renderOption(java.lang.StringBuffer, com.valvabex.webframework.core.style.select.SelectUI, java.lang.String, java.lang.String, boolean)
   */
  public void renderOption(StringBuffer sb, SelectUI selectUI, String value, String disp, boolean isSelect) {
    // Unselected options produce nothing and leave the count unchanged.
    if (isSelect) {
      if (selectUI.getCount() != 0) {
        sb.append("</br>");
      }
      // The label is HTML-escaped before output.
      sb.append(ResponseUtils.filter(disp)).append("\n");
      selectUI.setCount(selectUI.getCount() + 1);
    }
  }

  /* （非 Javadoc）
   * @see com.valvabex.webframework.core.style.select.SelectRender#renderEnd(java.lang.StringBuffer, com.valvabex.webframework.core.style.select.SelectUI)
   */
  public void renderEnd(StringBuffer sb, SelectUI selectUI) {
    // When no selected option was written, a non-breaking space is output so the result is never
    // empty.
    if (selectUI.getCount() == 0) {
      sb.append("&nbsp;");
    }
  }

}
