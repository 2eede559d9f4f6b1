package com.valvabex.webframework.taglib.html;

import com.valvabex.webframework.util.HtmlUtil;
import com.valvabex.webframework.util.TagUtil;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;

/**
 * <p>Title: com.valvabex.webframework.taglib.html</p>
 * <p>Description: 框架组件</p>
 * Rendering an &lt;input> element of type "submit" (or "button" when an action
 * is given) is accomplished by nesting a field within a form tag.
 *
 */
public class SubmitTag extends BaseFieldTag {

  protected String text = null;
  protected boolean dialog;
  protected String dialogWidth;
  protected String dialogHeight;
  protected String target;
  protected boolean dialogResizable;
  protected boolean dialogScrollbars = true;
  protected String validate;

  public String getValidate() {
    return validate;
  }

  public void setValidate(String validate) {
    this.validate = validate;
  }
  public boolean isDialogScrollbars() {
    return dialogScrollbars;
  }

  public void setDialogScrollbars(boolean dialogScrollbars) {
    this.dialogScrollbars = dialogScrollbars;
  }

  public boolean isDialogResizable() {
    return dialogResizable;
  }

  public void setDialogResizable(boolean dialogResizable) {
    this.dialogResizable = dialogResizable;
  }



  public String getTarget() {
    return target;
  }

  public void setTarget(String target) {
    this.target = target;
  }

  public boolean isDialog() {
    return dialog;
  }

  public void setDialog(boolean dialog) {
    this.dialog = dialog;
  }

  public String getDialogHeight() {
    return dialogHeight;
  }

  public void setDialogHeight(String dialogHeight) {
    this.dialogHeight = dialogHeight;
  }



  public String getDialogWidth() {
    return dialogWidth;
  }

  public void setDialogWidth(String dialogWidth) {
    this.dialogWidth = dialogWidth;
  }
  public String getAction() {
    return action;
  }

  public void setAction(String action) {
    this.action = action;
  }
  // ------------------------------------------------------------- Properties

    private String action;
  /**
   */
  public SubmitTag() {
    super();
    // Defaults to a submit button. Body text or setValue can replace the label.
    setType("submit");
    setValue("submit");
  }


  // ------------------------------------------------------ Public Methods

  /**
   * Process the start of this tag.
   *
   * @exception JspException if a JSP exception occurs
   */
  public int doBeginTag() throws JspException {

    // Initialize the body text
    text = null;
    // The body is buffered so doAfterBody can read it as the button label.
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
      // The body is trimmed, and a blank body leaves text null, so the value attribute keeps its
      // earlier source.
      value = value.trim();
      if (value.length() > 0)
        text = value;
    }
    return SKIP_BODY;

  }

  public String getType(){
    // With an action, the element renders as a plain button and getOnclick drives the request
    // instead of native form submission.
    if(action!=null)
      return "button";
    else
      return super.getType();
  }

  public String getOnclick(){
    // Builds $action(url, form, validate, target[, true, width, height, resizable, scrollbars]).
    // With no validate and no dialog the result is "$action('<url>',this.form,null,'<target>');".
    // Any existing onclick runs first, separated by ";".
    if(action!=null){
      HttpServletResponse response=(HttpServletResponse) pageContext.getResponse();
      // encodeURL may add the session id when cookies are not in use.
      String realAction=response.encodeURL(TagUtil.getActionMappingURL(action,pageContext));
      StringBuffer sb=new StringBuffer();
      if(onclick!=null){
        sb.append(onclick).append(";");
      }
      sb.append("$action('").append(realAction).append("',this.form");
      if(validate!=null){
        sb.append(",'").append(validate).append("'");
      }else{
        sb.append(",null");
      }
      sb.append(",'").append(HtmlUtil.getTargetName(target, dialog)).append("'");
      // The dialog arguments are appended only when dialog is true. A missing width or height is
      // passed as null.
      if(dialog){
        sb.append(",true,");
        if(dialogWidth!=null){
          sb.append("'").append(dialogWidth).append("'");
        }else{
          sb.append("null");
        }
        sb.append(",");
        if(dialogHeight!=null){
          sb.append("'").append(dialogHeight).append("'");
        }else{
          sb.append("null");
        }
        sb.append(",").append(dialogResizable);
        sb.append(",").append(dialogScrollbars);
      }
      sb.append(");");

      return sb.toString();
    }else{
      return onclick;
    }
  }

  /**
   * Render the input element.
   *
   * @exception JspException if a JSP exception occurs
   */
  protected String render() throws JspException {

    StringBuffer results = new StringBuffer("<input");

    // The name attribute is written only when property is set.
    if (property != null)
      prepareAttribute(results, "name", property);
    prepareAttribute(results, "type", getType());
    prepareAttribute(results, "accesskey", getAccesskey());
    prepareAttribute(results, "accept", getAccept());
    prepareAttribute(results, "maxlength", getMaxlength());
    prepareAttribute(results, "size", getCols());
    prepareAttribute(results, "tabindex", getTabindex());
    prepareValue(results);

    // Render standard HTML attributes
    prepareOtherAttributes(results);
    prepareStyles(results);
    prepareEventHandlers(results);
    prepareElementClose(results, true);

    prepareAfterEndAttributes(results);

    return (results.toString());

  }

  /**
   * Render "value=" attribute.
   *
   * @param results The renderer output
   * @exception JspException if a JSP exception occurs
   */
  protected void prepareValue(StringBuffer results)
    throws JspException {

    results.append(" value=\"");
    // The precedence is body text, then value (resolved as text), then the property lookup, then
    // the literal "submit". The body text is not kept in the value field for the tag's next use.
    if (text != null || value != null)
      results.append(formatValue(TagUtil.findTextValue(pageContext, text != null ? text : value)));
    else if (property != null) {
      Object value = TagUtil.lookup(pageContext, name, property, scope);
      results.append(formatValue(value));
    } else
      results.append("submit");
    results.append('\"');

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
    // Only text is cleared here. Every other field is left to the parent's release.
    text = null;

  }





}
