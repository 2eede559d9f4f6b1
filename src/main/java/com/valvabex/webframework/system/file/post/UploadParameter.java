/*
 * Describes an upload request for PostHelper. The file at localPath is attached as the upload
 * part, with savePath as filename1, and sent to the path segment "upload".
 */
package com.valvabex.webframework.system.file.post;

import java.io.File;

import org.apache.commons.httpclient.methods.MultipartPostMethod;

public class UploadParameter extends PostParameter {
  private String localPath;
  private String savePath;
  public UploadParameter(String localPath,String savePath) {
    this.localPath=localPath;
    this.savePath=savePath;
  }

  public void setMultipartPostParameter(MultipartPostMethod method) throws
      Exception {
    // Errors from attaching the file propagate to the caller, where PostFileTread logs them.
    method.addParameter("upload", new File(this.localPath));
    method.addParameter("filename1", this.savePath);

  }
  public String getMethodPath() {
    return "upload";
  }
}
