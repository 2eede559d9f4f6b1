/*
 * Turns the invoked method's String result into the forward of that name from the event's
 * ActionMapping.
 */
package com.valvabex.webframework.core.struts;

import com.valvabex.webframework.struts.ActionEvent;

import org.apache.struts.action.ActionForward;

/**
 * 跳转到指定Name的ActionMethod对象.
 */
public class ForwardNameActionMethod extends ActionMethod {

    /**
     * 执行跳转.
     *
     * @param actionEvent 传入参数
     * @param res 执行方法后的返回值
     * @return 跳转路径
     */
    public ActionForward findForward(ActionEvent actionEvent, Object res) {
        // A null result yields no forward instead of a lookup.
        if (res == null)
            return null;
        return actionEvent.getActionMapping().findForward((String) res);
    }
}
