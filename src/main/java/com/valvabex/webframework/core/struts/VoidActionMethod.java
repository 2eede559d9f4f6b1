package com.valvabex.webframework.core.struts;

import com.valvabex.webframework.struts.ActionEvent;

import org.apache.struts.action.ActionForward;

/**
 * 默认返回为空的ActionMethod对象.
 */
public class VoidActionMethod  extends ActionMethod {

    /**
     * 默认为空, 返回null.
     *
     * @param actionEvent 传入参数
     * @param res 执行方法后的返回值
     * @return 跳转路径
     */
    public ActionForward findForward(ActionEvent actionEvent, Object res) {
        // The invoked method's return value is ignored, so no forward is ever returned.
        return null;
    }

}
