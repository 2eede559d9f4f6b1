/*
 * Exposes the FileAction operations delete, upload and rename as request handlers that take
 * URL-encoded names from the form fields filename1 and filename2. onLoad admits a request that has
 * no user only when it comes from a server in the upload configuration's sync pool. These are the
 * same field names that DeleteParameter, RenameParameter and UploadParameter send, so servers
 * forwarding through PostHelper reach these handlers.
 */
package com.valvabex.webframework.system.file.controller;

import com.valvabex.webframework.config.ServerInfoConfig;
import com.valvabex.webframework.struts.ActionEvent;
import com.valvabex.webframework.struts.FileAction;
import com.valvabex.webframework.system.file.view.SystemFileForm;
import com.valvabex.webframework.util.HtmlUtil;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.Iterator;

public class SystemFileAction extends FileAction {

  protected boolean validateLogon() {
    return false;
  }

  /**
   * Overrides the FileAction hook isSynchronous to return false.
   */
  protected boolean isSynchronous() {
    return false;
  }

  // 未登录的请求只接受同步服务器(syn-server)转发来的文件操作
  public String onLoad(ActionEvent evt) throws Exception {
    // Null lets the request proceed. A logged-in user always passes, and otherwise the remote
    // address must match the sync pool.
    return evt.getUser() == null && !isSynServer(evt.getRequest().getRemoteAddr()) ? TIMEOUT : null;
  }

  /**
   * Each pool entry's ip may be a host name. getAllByName resolves it to all of its addresses, and
   * a match on any one of them counts. A name that cannot be resolved throws instead of returning
   * false.
   */
  private boolean isSynServer(String address) throws Exception {
    InetAddress remote = InetAddress.getByName(address);
    for (Iterator iter = getUploadConfig().getSynServerPool().iterator(); iter.hasNext(); ) {
      String ip = ((ServerInfoConfig) iter.next()).getIp();
      if (Arrays.asList(InetAddress.getAllByName(ip)).contains(remote))
        return true;
    }
    return false;
  }

  public String onView(ActionEvent evt) throws Exception{
    return null;
  }

  public String onList(ActionEvent evt) throws Exception{
    return null;
  }
  /**
   * A missing or empty filename1 is ignored silently; otherwise the decoded name is passed to
   * delete.
   */
  public String onDelete(ActionEvent evt) throws Exception {
    SystemFileForm actionForm = (SystemFileForm) evt.getForm();
    if (actionForm != null && actionForm.getFilename1() != null){
      if (actionForm.getFilename1().length() > 0){
        delete(HtmlUtil.getURLDecoder(actionForm.getFilename1()));
      }
    }
    return null;
  }
  /**
   * Both a non-empty target name and an uploaded file are required; if either is missing, nothing
   * happens.
   */
  public String onUpload(ActionEvent evt) throws Exception{
    SystemFileForm actionForm = (SystemFileForm) evt.getForm();
    if(actionForm!=null && actionForm.getFilename1()!=null){
      if (actionForm.getFilename1().length() > 0 &&
          actionForm.getUpload() != null){
        upload(actionForm.getUpload(),
                 HtmlUtil.getURLDecoder(actionForm.getFilename1()));
      }
    }
    return null;
  }
  public String onRename(ActionEvent evt) throws Exception {
    SystemFileForm actionForm = (SystemFileForm) evt.getForm();
    if(actionForm!=null && actionForm.getFilename1()!=null){
      // Only filename2 must be non-empty here; an empty filename1 is still passed on to rename.
      if (actionForm.getFilename1()!=null && actionForm.getFilename2()!=null &&
          actionForm.getFilename2().length() > 0){
        rename(HtmlUtil.getURLDecoder(actionForm.getFilename1()),
                HtmlUtil.getURLDecoder(actionForm.getFilename2()));
      }
    }
    return null;
  }
}
