package com.valvabex.example;

import com.valvabex.webframework.struts.ActionEvent;
import com.valvabex.webframework.struts.FileAction;

import java.io.ByteArrayInputStream;

/**
 * Files of the web root: /doc/write.do (name, text), /doc/rename.do (name, to), /doc/delete.do (name).
 * FileAction repeats each on the servers of the struts-frame's syn-server.
 */
public class DocAction extends FileAction {

    public void onWrite(ActionEvent ae) throws Exception {
        upload(new ByteArrayInputStream(ae.getParameter("text").getBytes("UTF-8")), ae.getParameter("name"));
    }

    public void onRename(ActionEvent ae) throws Exception {
        rename(ae.getParameter("name"), ae.getParameter("to"));
    }

    public void onDelete(ActionEvent ae) throws Exception {
        delete(ae.getParameter("name"));
    }
}
