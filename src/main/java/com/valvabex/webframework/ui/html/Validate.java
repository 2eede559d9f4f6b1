/*
 * Renders a validation hint as a span holding the message, and in the same render call hands the
 * validate group a script statement that builds a client-side Validate object for the named field.
 * The constructor registers the validation script file. setColor both stores the colour and writes
 * an inline style attribute, so the colour reaches the page only through that attribute. Every
 * property must be set before render, since render reads forName, message, require, var and
 * regulation at that moment.
 */
package com.valvabex.webframework.ui.html;

import com.valvabex.webframework.taglib.ScriptPath;
import com.valvabex.webframework.util.HtmlUtil;

/**
 * 验证提示框
 */
public class Validate extends HtmlUI {
    /** 验证的名称 */
    protected String forName;
    /** 验证错误的提示信息 */
    protected String message = "*";
    /** 变量名称 */
    private String var;
   
    /**
     * The default red is never written to the style attribute; only setColor does that.
     */
    protected String color = "#FF0000";
    
    /**
     * 添加Validate脚本文件
     */
    public Validate() {
        registerScript(ScriptPath.VALIDATE);
    }

    /**
     * 获取变量名称
     * @return 变量名称
     */
    public String getVar() {
        return var;
    }

    /**
     * 添加变量名称
     * @param var 变量名称
     */
    public void setVar(String var) {
        this.var = var;
    }

    /**
     * 获取提示框颜色
     * @return 颜色
     */
    public String getColor() {
        return color;
    }

    /**
     * 设置提示框颜色
     * @param color 颜色
     */
    public void setColor(String color) {
        this.color = color;
        setAttribute("style", "color:" + color);
    }

    /**
     * 获取验证名称
     * @return 验证名称
     */
    public String getFor() {
        return forName;
    }

    /**
     * 设置验证名称
     * @param forName 验证名称
     */
    public void setFor(String forName) {
        this.forName = forName;
    }

    /**
     * 获取验证表单提示信息
     * @return 验证表单提示信息
     */
    public String getMessage() {
        return message;
    }

    /**
     * 设置验证表单提示信息
     * @param message 验证表单提示信息
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 获取解析规则
     * @return 解析规则
     */
    public String getRegulation() {
        return regulation;
    }

    /**
     * 设置解析规则
     * @param regulation 解析规则
     */
    public void setRegulation(String regulation) {
        this.regulation = regulation;
    }

    /**
     * 是否是必填
     * @return require 是否必填
     */
    public boolean isRequire() {
        return require;
    }

    /**
     * 定义为必填 (非空)
     * @param require 是否为必填字段
     */
    public void setRequire(boolean require) {
        this.require = require;
    }

    /** 是否是必填条件 */
    private boolean require;
    /** 定义解析规则 */
    private String regulation;

    /**
     * 生成创建脚本 Validate 对象的语句
     */
    private String renderValdiate() {
        StringBuffer sb = new StringBuffer();
        // Example: forName "age", message "*", require true, no var and no regulation gives new
        // Validate('age','age_msg','*',true,null,null); the second argument is always forName plus
        // "_msg".
        sb.append("new Validate('").append(forName).append("','").append(forName).append("_msg',").append("'").append(
                message).append("',").append(require).append(",");
        if (var != null) {
            sb.append("'").append(var).append("'");
        } else {
            sb.append("null");
        }
        sb.append(",");
        if (regulation != null) {
            // Only regulation passes through escapeJsString before being quoted; the other string
            // arguments are inserted as they are.
            sb.append("'").append(HtmlUtil.escapeJsString(regulation)).append("'");
        } else {
            sb.append("null");
        }
        sb.append(")");
        return sb.toString();
    }

    protected String render() {
        // The statement goes to the validate group before the span is built, so every render call
        // has this side effect.
        getValidateGruop().addValidte(renderValdiate());
        StringBuffer sb = new StringBuffer("<span");
        prepareAttribute(sb);
        sb.append(">").append(message).append("</span>");
        return sb.toString();
    }
}
