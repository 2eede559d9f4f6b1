/*
 * Serves the script side of the Ajax layer. onBase and onView return generated JavaScript, but
 * only after checkAllow accepts the request's referer. onEvent reads an XML request body, wraps it
 * in an AjaxHttpWrapper, and uses the wrapper's type to find a FunctionAction in the AjaxConext
 * singleton and its name to find a FunctionHandler that writes the reply. All three paths share
 * setResponseType, so their output goes out as uncached JavaScript in the request's character
 * encoding. Overrides the BaseAction hook validateLogon to return false.
 */
package com.valvabex.webframework.system.ajax.controller;

import com.valvabex.webframework.core.ajax.AjaxConext;
import com.valvabex.webframework.core.ajax.AjaxHttpWrapper;
import com.valvabex.webframework.core.ajax.FunctionAction;
import com.valvabex.webframework.core.ajax.FunctionHandler;
import com.valvabex.webframework.core.ajax.helper.ScriptHelper;
import com.valvabex.webframework.struts.ActionEvent;
import com.valvabex.webframework.struts.BaseAction;
import com.valvabex.webframework.system.ajax.view.AjaxForm;
import com.valvabex.webframework.util.XmlUtil;

import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;

import org.dom4j.Document;

public class AjaxAction extends BaseAction{
  protected boolean validateLogon() {
    return false;
  }
  /**
   * Nothing is written when the body does not parse, the wrapper lacks a name or type, or no
   * action or handler matches. In each of those cases the client receives an empty response.
   */
  public void onEvent(ActionEvent evt) throws Exception {
    Document doc;
    try {
      doc = XmlUtil.readDocument(evt.getRequest().getInputStream());
    }catch(Exception ex){
      ex.printStackTrace();
      return;
    }
    if(doc!=null){
      AjaxHttpWrapper httpWrapper = new AjaxHttpWrapper(evt.getRequest(),evt.getResponse(),doc);
      if(httpWrapper.getName()!=null && httpWrapper.getType()!=null){
        FunctionAction functionAction = AjaxConext.getInstance().findAction(httpWrapper.getType());
        if(functionAction!=null){
          FunctionHandler functionHandler = functionAction.findFunctionHandler(httpWrapper.getName());
          if(functionHandler!=null){
            // The headers are set before the handler runs, so the warning script written on
            // failure below is also served as JavaScript.
            setResponseType(evt);
            try{
              functionHandler.execute(httpWrapper);
            }catch(Exception ex){
              ex.printStackTrace();
              // Handlers may be invoked reflectively; unwrapping InvocationTargetException shows
              // the handler's own message in the warning rather than the reflection wrapper's
              // message.
              Throwable cause = ex instanceof InvocationTargetException ? ((InvocationTargetException)ex).getTargetException() : ex;
              evt.getResponse().getWriter().print(
                  "win.msg.warn(" + ScriptHelper.formatScriptString(cause.getMessage()) + ");");
            }
          }
        }
      }
    }
  }
  // Only allow requests whose referer points at this server
  private static boolean checkAllow(ActionEvent evt){
    // Only the scheme and host are compared, so a referer that differs from this server only by
    // port or path still passes. A header that cannot be parsed as a URL yields false.
    String referer =  evt.getRequest().getHeader("REFERER");
    try{
      URL url = new URL(referer);
      return url.getProtocol().equalsIgnoreCase(evt.getRequest().getScheme())
          && url.getHost().equalsIgnoreCase(evt.getRequest().getServerName());
    }catch(MalformedURLException ex){
      return false;
    }
  }
  /**
   * Writes the shared base script from AjaxConext; when the referer check fails, nothing is
   * written.
   */
  public void onBase(ActionEvent evt) throws Exception{
    if(checkAllow(evt)){
      setResponseType(evt);
      evt.getResponse().getWriter().println(AjaxConext.getInstance().getBaseScript());
    }
  }
  private static void setResponseType(ActionEvent evt){
    evt.getResponse().setContentType("text/javascript; charset="
                                     + evt.getRequest().getCharacterEncoding());
    evt.getResponse().addHeader("Cache-Control", "no-cache");
  }
  /**
   * The script sent is the action's own script followed by a variable declaration. For example, id
   * "grid" and function name F append "\n var grid=new F();". An id such as "1a" or "a-b" fails
   * the pattern and produces no output. Always returns null.
   */
  public String onView(ActionEvent evt) throws Exception {
    if(checkAllow(evt)){
      AjaxForm ajaxForm = (AjaxForm)evt.getForm();
      // id 是页面的变量名, 只接受标识符
      if(ajaxForm.getType()!=null && ajaxForm.getId()!=null && ajaxForm.getId().matches("[\\p{L}_$][\\p{L}\\p{N}_$]*")){
        FunctionAction functionAction = AjaxConext.getInstance().findAction(ajaxForm.getType());
        if(functionAction!=null){
          StringBuffer script = new StringBuffer(functionAction.getScript())
          .append("\n var ").append(ajaxForm.getId()).append("=new ")
          .append(functionAction.getFunctionName()).append("();");
          setResponseType(evt);
          evt.getResponse().getWriter().println(script.toString());
        }
      }
    }
    return null;
  }
}
