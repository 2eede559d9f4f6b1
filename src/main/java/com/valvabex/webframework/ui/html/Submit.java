package com.valvabex.webframework.ui.html;

import com.valvabex.webframework.ui.UIAttribute;
import com.valvabex.webframework.util.HtmlUtil;

/**
 * 提交按钮
 * 
 */
public class Submit extends Button {
    /** 提交按钮要调用的特殊动作 */
    private String action;
    /** 是否弹出页面 */
    protected boolean dialog;
    /** 弹出页面宽度 */
    protected String dialogWidth;
    /** 弹出页面高度 */
    protected String dialogHeight;
    /** 打开页面名称 */
    protected String target = "_self";
    /** 是否能改变大小（若dialog,此项有效） */
    protected boolean dialogResizable;
    /** 是否允许滚动条（若dialog,此项有效） */
    protected boolean dialogScrollbars = true;
    /** 提交前验证动作 */
    protected String validate;

    /**
     * 设置提交按钮的默认type
     */
    public Submit() {
        // The type starts as "submit"; renderInput switches it to "button" whenever an action is
        // set.
        setType("submit");
    }

    /**
     * 获取该按钮对应的Action动作
     * @return action 提交按钮要调用的特殊动作
     */
    public String getAction() {
        return action;
    }

    /**
     * 设置该按钮所调用的Action动作
     * @param action 提交按钮要调用的特殊动作
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * 获取该按钮所对应的弹出页面是否打开为弹出模态窗口
     * @return dialog 是否弹出页面
     */
    public boolean isDialog() {
        return dialog;
    }

    /**
     * 设置该按钮所对应的弹出页面是否打开为弹出模态窗口
     * @param dialog 是否弹出页面
     * @see #isDialog()
     */
    public void setDialog(boolean dialog) {
        this.dialog = dialog;
    }

    /**
     * 获取弹出窗口高度
     * @return dialogHeight 弹出页面高度
     * @see #isDialog()
     * @see #setDialog(boolean)
     */
    public String getDialogHeight() {
        return dialogHeight;
    }

    /**
     * 设置弹出窗口高度
     * @param dialogHeight 弹出页面高度
     * @see #isDialog()
     * @see #setDialog(boolean)
     * @see #getDialogHeight()
     */
    public void setDialogHeight(String dialogHeight) {
        this.dialogHeight = dialogHeight;
    }

    /**
     * 获取弹出页面是否能改变大小
     * @return dialogResizable 是否能改变大小（若dialog,此项有效）
     * @see #isDialog()
     * @see #setDialog(boolean)
     * @see #getDialogHeight()
     * @see #setDialogHeight(String)
     */
    public boolean isDialogResizable() {
        return dialogResizable;
    }

    /**
     * 设置弹出页面是否能改变大小
     * @param dialogResizable 是否能改变大小
     * @see #isDialog()
     * @see #setDialog(boolean)
     * @see #getDialogHeight()
     * @see #setDialogHeight(String)
     * @see #isDialogResizable()
     */
    public void setDialogResizable(boolean dialogResizable) {
        this.dialogResizable = dialogResizable;
    }

    /**
     * 获取弹出页面是否允许滚动条
     * @return dialogScrollbars 是否允许滚动条
     * @see #isDialog()
     * @see #setDialog(boolean)
     * @see #getDialogHeight()
     * @see #setDialogHeight(String)
     * @see #isDialogResizable()
     * @see #setDialogResizable(boolean)
     */
    public boolean isDialogScrollbars() {
        return dialogScrollbars;
    }

    /**
     * 设置弹出页面是否允许滚动条
     * @param dialogScrollbars 是否允许滚动条
     * @see #isDialog()
     * @see #setDialog(boolean)
     * @see #getDialogHeight()
     * @see #setDialogHeight(String)
     * @see #isDialogResizable()
     * @see #setDialogResizable(boolean)
     * @see #isDialogScrollbars()
     */
    public void setDialogScrollbars(boolean dialogScrollbars) {
        this.dialogScrollbars = dialogScrollbars;
    }

    /**
     * 获取该按钮所对应的弹出页面宽度
     * @return dialogWidth 弹出页面宽度
     */
    public String getDialogWidth() {
        return dialogWidth;
    }

    /**
     * 设置该按钮所对应的弹出页面宽度
     * @param dialogWidth 弹出页面宽度
     */
    public void setDialogWidth(String dialogWidth) {
        this.dialogWidth = dialogWidth;
    }

    /**
     * 获得该按钮所要打开的新窗口名称
     * @return target 打开页面名称
     */
    public String getTarget() {
        return target;
    }

    /**
     * 设置打开的新窗口名称
     * @param target  提交按钮要提交到的目标窗口名称
     */
    public void setTarget(String target) {
        this.target = target;
    }

    /**
     * 返回提交之前的验证动作
     * @return validate 提交前验证动作
     */
    public String getValidate() {
        return validate;
    }

    /**
     * 提交前可以验证提交内容
     * @param validate 提交前验证动作（建议使用可复用代码的验证）
     */
    public void setValidate(String validate) {
        this.validate = validate;
    }

    protected String renderInput() {
        // With no action the button keeps the plain form submit. With an action, the click script
        // built below does the submit instead.
        if (action != null) {
            // 由点击脚本调用 $action 提交，不再使用表单的默认提交
            setType("button");

            StringBuffer sb = new StringBuffer();
            // Any onclick script already set runs first, joined to the $action call by ";".
            String click = getOnClick();
            if (click != null) {
                sb.append(click).append(";");
            }
            // The $action arguments are, in order: action, form, validate, target, then the dialog
            // settings. A missing validate becomes a literal null, not a quoted string.
            sb.append("$action('").append(action).append("',this.form");
            if (validate != null) {
                sb.append(",'").append(validate).append("'");
            } else {
                sb.append(",null");
            }
            sb.append(",'").append(HtmlUtil.getTargetName(target, dialog)).append("'");

            // The dialog arguments are added only when dialog is true. Width and height are
            // quoted, or null when unset; resizable and scrollbars are written as true/false. With
            // dialog true, width "400" and no height, this gives ",true,'400',null,false,true".
            if (dialog) {
                sb.append(",true,");
                // 窗口宽度
                if (dialogWidth != null) {
                    sb.append("'").append(dialogWidth).append("'");
                } else {
                    sb.append("null");
                }

                sb.append(",");
                // 窗口高度
                if (dialogHeight != null) {
                    sb.append("'").append(dialogHeight).append("'");
                } else {
                    sb.append("null");
                }
                sb.append(",").append(dialogResizable);
                sb.append(",").append(dialogScrollbars);
            }
            sb.append(");");
            // The onclick attribute is replaced by the combined script. This must happen before
            // super.renderInput() so that the rendered tag carries it.
            setOnClick(sb.toString());
            // the onclick set before (or none) is put back, so a later render adds $action once
            String html = super.renderInput();
            setAttributeBoolean(UIAttribute.ON_CLICK, false);
            if (click != null) {
                setOnClick(click);
            }
            return html;
        }
        return super.renderInput();
    }

}
