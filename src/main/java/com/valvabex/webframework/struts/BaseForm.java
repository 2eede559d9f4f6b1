/*
 * Struts form base that also implements FunctionForm; subclasses override validate to report
 * problems through the dialog and the message resources.
 */
package com.valvabex.webframework.struts;

import com.valvabex.webframework.ajax.FunctionForm;
import com.valvabex.webframework.ui.html.MessageDialog;

import org.apache.struts.action.ActionForm;
import org.apache.struts.util.MessageResources;

/**
 * BaseForm
 *
 */
public abstract class BaseForm extends ActionForm
        implements FunctionForm {

    public BaseForm() {
    }

    /**
     * 校验表单,默认通过
     *
     * @param dialog
     * @param messages
     * @return boolean
     */
    public boolean validate(MessageDialog dialog, MessageResources messages) {

        // Default accepts every form.
        return true;
    }
}
