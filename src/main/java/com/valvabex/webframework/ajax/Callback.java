package com.valvabex.webframework.ajax;

import com.valvabex.webframework.ui.Control;

import java.util.Iterator;

/**
 * [接口]Javascript赋值回调
 * 服务端写赋值语句, 写在服务端, 在客户端执行
 */
public interface Callback {
    /**
     * 赋值给Value
     *
     * @param id    Value控件ID
     * @param value 赋值
     */
    void setValue(String id, Object value);

    /**
     * 赋值给Form
     *
     * @param id    FORM ID
     * @param value 赋值
     */
    void setForm(String id, FunctionForm value);

    /**
     * 赋值给InnerHtml
     *
     * @param id   InnerHtml控件ID
     * @param html 赋值
     */
    void setInnerHTML(String id, Object html);

    /**
     * 赋值给Dataset
     *
     * @param id Dataset控件ID
     * @param it 赋值
     */
    void setDataSet(String id, Iterator it);

    /**
     * 强制刷新控件
     *
     * @param control 控件
     */
    void setControl(Control control);

    /**
     * 立即显示服务端消息框
     */
    void getMessageDialog();

}
