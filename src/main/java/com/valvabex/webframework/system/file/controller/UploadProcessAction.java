/*
 * Reports upload progress as XML. The form's name selects a session attribute, and that
 * attribute's string form is wrapped in an upload element. When no such attribute exists, an empty
 * null element is returned instead. Overrides the validateLogon hook to return false.
 */
package com.valvabex.webframework.system.file.controller;

import com.valvabex.webframework.core.upload.UploadProcess;
import com.valvabex.webframework.struts.ActionEvent;
import com.valvabex.webframework.struts.BaseAction;
import com.valvabex.webframework.system.file.view.UploadProcessForm;

public class UploadProcessAction extends BaseAction {
  protected boolean validateLogon() {
    return false;
  }
  public String onView(ActionEvent evt)throws Exception{
    UploadProcessForm uploadProcessForm = (UploadProcessForm)evt.getForm();
    if(uploadProcessForm.getName()!=null){
      StringBuffer xml = new StringBuffer("<?xml version=\"1.0\" encoding=\"gb2312\"?>\n").append("<upload>\n");
      // Session key under which the upload progress is stored
      String key = "com.valvabex.webframework.upload@" + uploadProcessForm.getName();
      // For name "f1" the key is "com.valvabex.webframework.upload@f1". A missing entry yields
      // "<upload>\n<null/></upload>" after the declaration line.
      UploadProcess uploadProcess = (UploadProcess)evt.getSession().getAttribute(key);
      if(uploadProcess!=null){
        xml.append(uploadProcess);
      }else{
        xml.append("<null/>");
      }
      xml.append("</upload>");
      evt.getResponse().setContentType("text/xml");
      evt.getResponse().getWriter().print(xml.toString());
    }
    return null;
  }
}
