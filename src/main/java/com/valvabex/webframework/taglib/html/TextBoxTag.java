package com.valvabex.webframework.taglib.html;

/**
 * <p>Title: com.valvabex.webframework.taglib.html</p>
 * <p>Description: 框架组件</p>
 * Rendering an &lt;input> element of type "text" is accomplished by nesting a field
 * within a form tag.
 *
 */
public class TextBoxTag extends BaseFieldTag {
  public TextBoxTag() {
    super();
    // Sets the field directly so BaseFieldTag renders an input of type "text".
    this.type = "text";
  }
}
