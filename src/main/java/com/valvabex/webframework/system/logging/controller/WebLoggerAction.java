/*
 * Answers a poll for the log output of a running job. It finds a WebLogger kept in the session
 * under a key built from the form's name and writes its pending entries inside a weblogger XML
 * document. Once the job is finished and no entries remain, it drops the session entry. A request
 * without a name gets no body at all.
 */
package com.valvabex.webframework.system.logging.controller;

import com.valvabex.webframework.core.logging.LoggerInfo;
import com.valvabex.webframework.core.logging.WebLogger;
import com.valvabex.webframework.struts.ActionEvent;
import com.valvabex.webframework.struts.BaseAction;
import com.valvabex.webframework.system.logging.view.WebLoggerForm;

public class WebLoggerAction extends BaseAction {
    public String onView(ActionEvent e) throws Exception {
        WebLoggerForm form = (WebLoggerForm)e.getForm();
        if(form.getName() != null){
            String name = "com.valvabex.webfremework.WebLogger@"+form.getName();
            WebLogger lgger = (WebLogger)e.getSession().getAttribute(name);
            StringBuffer sbuffer = new StringBuffer();
            sbuffer.append("<?xml version=\"1.0\" encoding=\"gb2312\"?>").append("<weblogger>");
            if(lgger != null){
                LoggerInfo[] loggers = lgger.getLoggerStackTrace();
                boolean finish = lgger.isFinish();
                // Finish is reported only when the logger is done and this reply carries no
                // entries, so a reply that still sends entries never says finish.
                finish = finish && loggers.length == 0;
                sbuffer.append("<finish value=\"").append(finish).append("\"/>");
                for (int i = 0; i < loggers.length; i++) {
                    sbuffer.append(loggers[i]);
                }
                if(finish){
                    e.getSession().removeAttribute(name);
                }
            }else {
                // No logger under that key, for example after the finished one was removed, is
                // signalled by an empty null element.
                sbuffer.append("<null/>");
            }
            sbuffer.append("</weblogger>");
            e.getResponse().setContentType("text/xml");
            e.getResponse().getWriter().print(sbuffer.toString());
        }
        return null;
    }
}
