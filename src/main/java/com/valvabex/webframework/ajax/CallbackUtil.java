package com.valvabex.webframework.ajax;

/**
 * Callback 工具类
 */
public class CallbackUtil {
    public static Callback setValue(String id, Object value) {
        return null;
    }

    /**
     * 赋值给Form
     *
     * @param id    FORM ID
     * @param value 赋值
     */
    public static Callback setForm(String id, FunctionForm value) {
        return null;
    }

    /**
     * 赋值给InnerHtml
     *
     * @param id   InnerHtml控件ID
     * @param html 赋值
     */
    public static Callback setInnerHTML(String id, Object html) {
        return null;
    }
}
