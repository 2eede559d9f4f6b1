package com.valvabex.example;

import com.valvabex.webframework.core.logging.WebLog;
import com.valvabex.webframework.struts.ActionEvent;
import com.valvabex.webframework.struts.BaseAction;

/**
 * /work.do shows a validation image; /work/check.do compares the typed code with the one the
 * image kept in the session; /work/log.do writes to the web logger "work" (read at /services/logging.do?name=work).
 */
public class WorkAction extends BaseAction {

    public String onView(ActionEvent ae) throws Exception {
        return VIEW;
    }

    public String onCheck(ActionEvent ae) throws Exception {
        Object code = ae.getSession().getAttribute("work.code");
        ae.setAttribute("valid", String.valueOf(code != null && code.equals(ae.getParameter("code"))));
        return VIEW;
    }

    public void onLog(ActionEvent ae) throws Exception {
        WebLog log = ae.getWebLogger("work");
        log.info("copying <a.txt> to \"b.txt\"");
        log.error("copy failed", new IllegalStateException("disk full"));
    }
}
