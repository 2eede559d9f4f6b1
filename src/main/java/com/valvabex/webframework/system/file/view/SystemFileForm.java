/*
 * Struts form bean for an upload page: two text fields plus one file, which Struts supplies as a
 * FormFile when the request is multipart.
 */
package com.valvabex.webframework.system.file.view;

import org.apache.struts.action.ActionForm;
import org.apache.struts.upload.FormFile;

public class SystemFileForm extends ActionForm {
  private String filename1;
  private String filename2;
  private FormFile upload;
  public String getFilename1() {
    return filename1;
  }
  public void setFilename1(String filename1) {
    this.filename1 = filename1;
  }
  public String getFilename2() {
    return filename2;
  }
  public void setFilename2(String filename2) {
    this.filename2 = filename2;
  }
  public FormFile getUpload() {
    return upload;
  }
  public void setUpload(FormFile upload) {
    this.upload = upload;
  }
}
