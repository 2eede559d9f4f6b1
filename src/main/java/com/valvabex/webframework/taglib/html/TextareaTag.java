package com.valvabex.webframework.taglib.html;

import com.valvabex.webframework.util.TagUtil;

import javax.servlet.jsp.JspException;

/**
 *
 * <p>Title: com.valvabex.webframework.taglib.html</p>
 * <p>Description: 框架组件</p>
 *
 */

public class TextareaTag extends BaseFieldTag {


  // ----------------------------------------------------- Instance Variables
  protected String text = null;

  // ------------------------------------------------------ Public Methods

  /**
   * Process the start of this tag.
   *
   * @exception JspException if a JSP exception occurs
   */
  public int doBeginTag() throws JspException {

    // Initialize the textarea value
    text = null;
    // The body is buffered so it can serve as the textarea's default content.
    return EVAL_BODY_BUFFERED;

  }


  /**
   * Save the body content as the value of this tag.
   *
   * @exception JspException if a JSP exception occurs
   */
  public int doAfterBody() throws JspException {

    if (bodyContent != null) {
      String value = bodyContent.getString();
      // The body is trimmed. A blank body leaves text null.
      value = value.trim();
      if (value.length() > 0)
        text = value;
    }
    return SKIP_BODY;

  }


  /**
   * Render the output text for this tag.
   *
   * @exception JspException if a JSP exception occurs
   */
  protected String render() throws JspException {

    StringBuffer results = new StringBuffer("<textarea");

    prepareAttribute(results, "name", property);
    prepareAttribute(results, "accesskey", getAccesskey());
    prepareAttribute(results, "accept", getAccept());
    prepareAttribute(results, "cols", getCols());
    prepareAttribute(results, "rows", getRows());
    prepareAttribute(results, "tabindex", getTabindex());

    prepareOtherAttributes(results);
    prepareStyles(results);
    prepareEventHandlers(results);
    // The opening tag is closed before the value, because textarea content sits between the tags
    // rather than in an attribute.
    results.append(">");
    prepareValue(results);

    results.append("</textarea>");
    prepareAfterEndAttributes(results);

    return (results.toString());

  }

  /**
   * Render the value of this tag.
   *
   * @param results The results buffer
   * @exception JspException if a JSP exception occurs
   */
  protected void prepareValue(StringBuffer results) throws JspException {

    if (text != null)
      value = text;
    // When property is set, the looked-up bean value is shown and both body text and the value
    // attribute are ignored. Otherwise value, possibly replaced by body text, is resolved as text.
    if (property != null) {
      Object value = TagUtil.lookup(pageContext, name, property, scope);
      results.append(formatValue(value));
    } else
      results.append(formatValue(TagUtil.findTextValue(pageContext, value)));

  }


  /**
   * Render the element end, and exit the tag.
   *
   * @exception JspException if a JSP exception occurs
   */
  public int doCloseTag() throws JspException {

    // Render this element
    TagUtil.write(pageContext, render());
    return (EVAL_PAGE);

  }


  /**
   * Release all allocated resources.
   */
  public void release() {

    super.release();
    // Clears the body text so the next use of this instance starts without it.
    text = null;

  }

}
