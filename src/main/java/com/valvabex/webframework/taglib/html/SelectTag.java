/*
 * Writes a select-style control whose markup comes from a SelectRender strategy chosen by the type
 * attribute. doBeginTag calls render(), which resolves keys from the value text or the
 * name/property/scope lookup, resets count, and writes the renderer's begin markup. The body is
 * then included, and doAfterBody writes the renderer's end markup followed by the after-end
 * attributes. The renderer is handed this tag itself as the SelectUI, so keys, count and the other
 * settings must be in place before each renderer call.
 */
package com.valvabex.webframework.taglib.html;

import com.valvabex.webframework.core.style.select.SelectRender;
import com.valvabex.webframework.core.style.select.SelectRenderUtil;
import com.valvabex.webframework.core.style.select.SelectUI;
import com.valvabex.webframework.util.TagUtil;

import javax.servlet.jsp.JspException;

/**
 * <p>Title: 框架组件</p>
 * <p>Description: 框架组件</p>
 */


public class SelectTag extends BaseInputTag implements SelectUI {
  protected int count;
  protected Object keys;
  /**
   * Stays OPTION until setType picks another renderer, so the type must be set before doBeginTag
   * for it to take effect.
   */
  private SelectRender render = SelectRenderUtil.OPTION;
  private String type;
  private boolean multiple;
  public String getType() {
    return type;
  }

  public String getClientName() {
    return prepareName();
  }

  public void setType(String type) {
    this.type = type;
    // Matching ignores case, so "CheckBox" selects CHECKBOX, while null or any other string falls
    // back to OPTION.
    if ("text".equalsIgnoreCase(type)) {
      render = SelectRenderUtil.TEXT;
    } else if ("checkbox".equalsIgnoreCase(type)) {
      render = SelectRenderUtil.CHECKBOX;
    } else {
      render = SelectRenderUtil.OPTION;//默认;
    }
  }
  public int getCount() {
    return count;
  }
  public void setCount(int count) {
    this.count = count;
  }
  public Object getKeys() {
    return keys;
  }
  public void setKeys(Object keys) {
    this.keys = keys;
  }

  public boolean isMultiple() {
    return multiple;
  }

  public void setMultiple(boolean multiple) {
    this.multiple = multiple;
  }
  /**
   * 处理Begin Tag
   *
   * @return EVAL_BODY_INCLUDE
   * @throws JspException if a JSP exception occurs
   */
  public int doBeginTag() throws JspException {
    //render first
    render();

    return (EVAL_BODY_INCLUDE);
  }

  /**
   * Appends accesskey, tabindex, the other attributes, styles and event handlers, in that order,
   * to the caller's buffer.
   */
  public void renderAttribute(StringBuffer sb) {
    prepareAttribute(sb, "accesskey", getAccesskey());
    prepareAttribute(sb, "tabindex", getTabindex());
    prepareOtherAttributes(sb);
    prepareStyles(sb);
    prepareEventHandlers(sb);
  }

  public void render() throws JspException {
    // A non-null value wins over the bean lookup, and keys is filled before renderBegin because
    // the renderer reads it through this tag.
    if (value != null) {
      keys = TagUtil.findTextValue(this.pageContext, value);
    } else {
      keys = TagUtil.lookup(pageContext, name, property, scope);
    }
    // Reset on every render, so a pooled tag instance does not carry a count over from its last
    // use.
    count = 0;
    StringBuffer sb = new StringBuffer();
    render.renderBegin(sb, this);
    TagUtil.write(pageContext, sb.toString());
  }


  public int doAfterBody() throws JspException {
    StringBuffer sb = new StringBuffer();
    // End markup goes first, so any after-end attributes land outside the element.
    render.renderEnd(sb, this);
    prepareAfterEndAttributes(sb);
    TagUtil.write(pageContext, sb.toString());
    return (SKIP_BODY);
  }
  public SelectRender getRender() {
    return render;
  }


}
