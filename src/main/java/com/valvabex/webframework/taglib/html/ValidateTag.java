package com.valvabex.webframework.taglib.html;

import com.valvabex.webframework.Globals;
import com.valvabex.webframework.core.html.js.ValidateGroup;
import com.valvabex.webframework.util.HtmlUtil;
import com.valvabex.webframework.taglib.UITag;
import com.valvabex.webframework.util.TagUtil;

import javax.servlet.jsp.JspException;

/**
 * <p>Title: 框架组件</p>
 * <p/>
 * <p>Description: 框架组件</p>
 * <p/>
 *
 */

public class ValidateTag extends UITag {


    /**
     * 需要验证的控件名称
     */
    protected String forName;
    /**
     * 错误信息
     */
    protected String message = "*";
    /**
     * 扩展验证时客户端的函数名(客户端将被调用时要传递给函数的参数)
     */
    protected String var;

    /**
     * 正则表达式
     */
    private String regulation;
    /**
     * 是否必须输入
     */
    private boolean require;
    /**
     * 错误信息颜色
     */
    protected String color = "#FF0000";


    public String getVar() {
        return var;
    }

    public void setVar(String var) {
        this.var = var;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Process the start tag.
     *
     * @return Indicate to not evaluate the body.
     * @throws javax.servlet.jsp.JspException if a JSP exception occurs
     */
    public int doBeginTag() throws JspException {


        //Generate a Validate and set to FormTag
        if (var == null) {
            // The message span is written only when var is null. The validator is registered
            // either way.
            TagUtil.write(pageContext, render());
        }
        addValidate();

        return (SKIP_BODY);

    }

    protected String render() {

        StringBuffer results

            = new StringBuffer("<span id=\"");
        // The span id is forName + "_msg". renderValidate passes the same id, so the two must stay
        // in step.
        results.append(forName)
            .append("_msg\" style=\"color:")
            .append(color)
            .append("\"></span>");
        return (results.toString());

    }

    protected void addValidate() throws JspException {
        // The group must already be in page scope, put there by the enclosing form tag. Without it
        // the tag fails.
        ValidateGroup group = (ValidateGroup) pageContext.getAttribute(
            Globals.FORM_VALIDATEGROUP_KEY);
        if (group == null) {
            throw new JspException(
                "Control of Validate must under the FormTag");
        }
        StringBuffer sb = new StringBuffer();

        renderValidate(sb);
        group.addValidte(sb.toString());
    }

    protected String prepareMessage() throws JspException {
        // The message is resolved as text on every call, and escaped for the script string.
        return HtmlUtil.escapeJsString(String.valueOf(TagUtil.findTextValue(pageContext, message)));

    }

    /**
     * js验证
     */
    protected void renderValidate(StringBuffer sb) throws JspException {
        // The argument order is field name, message element id, message, require, var or null,
        // regulation or null. For example, for="age" with require true and defaults gives new
        // Validate('age','age_msg','*',true,null,null).
        sb.append("new Validate(")
            .append("'").append(forName).append("'")
            .append(",")
            .append("'").append(forName).append("_msg").append("'")
            .append(",")
            .append("'").append(prepareMessage()).append("'")
            .append(",")
            .append(require)
            .append(",");
        if (var != null) {
            sb.append("'").append(var).append("'");
        } else {
            sb.append("null");
        }
        sb.append(",");
        if (regulation != null) {
            // The regulation is inserted inside single quotes, its backslashes and quotes escaped.
            sb.append("'").append(HtmlUtil.escapeJsString(regulation)).append("'");
        } else {
            sb.append("null");
        }
        sb.append(")");
    }

    /**
     * @return the forName
     */
    public String getFor() {
        return forName;
    }

    /**
     * @param forName the forName to set
     */
    public void setFor(String forName) {
        this.forName = forName;
    }

    /**
     * @return the message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @param message the message to set
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @return the regulation
     */
    public String getRegulation() {
        return regulation;
    }

    /**
     * @param regulation the regulation to set
     */
    public void setRegulation(String regulation) {
        this.regulation = regulation;
    }

    /**
     * @return the require
     */
    public boolean isRequire() {
        return require;
    }

    /**
     * @param require the require to set
     */
    public void setRequire(boolean require) {
        this.require = require;
    }
}
