package com.valvabex.webframework.core.struts;

import com.valvabex.webframework.struts.ActionEvent;

import org.apache.struts.action.ActionForward;

/**
 * 跳转到指定路径的ActionMethod对象.
 */
public class ForwardActionMethod extends ActionMethod {

    /**
     * 执行跳转.
     *
     * @param actionEvent 传入参数
     * @param res 执行方法后的返回值
     * @return 跳转路径
     */
    public ActionForward findForward(ActionEvent actionEvent, Object res) {
        // The invoked method must return an ActionForward or null; any other type throws
        // ClassCastException.
        return (ActionForward) res;
    }
}
