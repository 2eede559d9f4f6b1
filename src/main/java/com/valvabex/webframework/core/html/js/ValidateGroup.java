/*
 * Writes script that builds a JavaScript ValidateGroup for one form and adds validations to it,
 * counting the adds made since the form was set.
 */
package com.valvabex.webframework.core.html.js;

public class ValidateGroup {
    public ValidateGroup(){}
    public void setFormName(String formName){
        jsFunction.clear();
        count = 0;
        jsFunction.beginConstruct(formName,"validate_").setConstructString(formName).endConstruct();
    }
    public int count(){return count;}
    private JsFunction jsFunction = new JsFunction("ValidateGroup");
    private int count = 0;

    /**
     * 添加验证
     * @param validate
     */
    public void addValidte(String validate) {
        count++;
        // The validate text is written without quotes, e.g. validate_login.add(v);
        jsFunction.beginMethod("add").setMethodParameter(validate).endMethod();
    }

    public String toString(){
        return jsFunction.toString();
    }
}
