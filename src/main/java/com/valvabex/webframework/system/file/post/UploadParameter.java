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

  public void setMultipartPostParameter(MultipartPostMethod httpClient) throws
      Exception {
    httpClient.addParameter("upload", new File(this.localPath));
    httpClient.addParameter("filename1", this.savePath);

  }
  public String getMethodPath() {
    return "upload";
  }
}
