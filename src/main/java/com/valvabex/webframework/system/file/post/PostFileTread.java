/*
 * Sends one multipart POST to a remote server. Both setters must be called before run, because the
 * parameter object fills in the request fields. It is started on its own thread by PostHelper.
 * Every exception is caught and only its message is logged, so a failed post never reaches the
 * caller.
 */
package com.valvabex.webframework.system.file.post;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.MultipartPostMethod;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PostFileTread implements Runnable{
  private static final Log logger = LogFactory.getLog(PostFileTread.class);
  private String url;

  private PostParameter parameter;

  public String getUrl() {
    return url;
  }
  public void setUrl(String url) {
    this.url = url;
  }
  public PostParameter getParameter() {
    return parameter;
  }
  public void setParameter(PostParameter parameter) {
    this.parameter = parameter;
  }

  public void run() {
    try {

    	MultipartPostMethod hc = new MultipartPostMethod(url);
    	parameter.setMultipartPostParameter(hc);
      HttpClient client = new HttpClient();
      // Sets an 8000 ms connection timeout; no read timeout is set here.
      client.setConnectionTimeout(8000);
      int status = client.executeMethod(hc);
      // The status is only logged; a non-success code is not treated as an error.
      logger.info("post result :" + String.valueOf(status));
    }
    catch (Exception ex) {
      logger.error(ex.getMessage());
    }
  }
}
