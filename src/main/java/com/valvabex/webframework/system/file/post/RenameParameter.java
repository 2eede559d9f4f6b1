/*
 * Describes a rename request for PostHelper. It sends the old name as filename1 and the new name
 * as filename2 to the path segment "rename".
 */
package com.valvabex.webframework.system.file.post;

import org.apache.commons.httpclient.methods.MultipartPostMethod;

public class RenameParameter extends PostParameter {
    public RenameParameter(String oldname, String newname) {
        this.oldname = oldname;
        this.newname = newname;
    }
    private String oldname;
    private String newname;
    public String getMethodPath(){
      return "rename";
    }
    public void setMultipartPostParameter(MultipartPostMethod method) {
        method.addParameter("filename1", oldname);
        method.addParameter("filename2", newname);
    }
}
