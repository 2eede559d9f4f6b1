/*
 * Describes a delete request for PostHelper, sending the file path as filename1 to the path
 * segment "delete".
 */
package com.valvabex.webframework.system.file.post;

import org.apache.commons.httpclient.methods.MultipartPostMethod;

public class DeleteParameter extends PostParameter {
  private String filepath;
  public DeleteParameter(String filepath) {
    this.filepath = filepath;
  }
  public String getMethodPath(){
    return "delete";
  }
  public void setMultipartPostParameter(MultipartPostMethod method) {
    method.addParameter("filename1", filepath);
  }
}
