/*
 * Forwards a file operation to the other servers in the upload configuration's sync pool. Each
 * remote post runs on its own new thread and returns immediately, so callers get no result or
 * failure signal.
 */
package com.valvabex.webframework.system.file.post;

import com.valvabex.webframework.config.ServerInfoConfig;
import com.valvabex.webframework.config.UploadConfig;

import java.net.InetAddress;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PostHelper {
  private static final Log logger = LogFactory.getLog(PostHelper.class);
  public static void post(PostParameter postParameter,String url){

    PostFileTread postFileTread = new PostFileTread();
    postFileTread.setParameter(postParameter);
    postFileTread.setUrl(url);
    new Thread(postFileTread).start();
  }

  public static void post(PostParameter postParameter,
                          UploadConfig syncServerConfig, String servletMapping) {
    // A null configuration means there is nothing to forward to.
    if (syncServerConfig == null)
      return;
    try {
      String localAddress = InetAddress.getLocalHost().getHostAddress();
      for (Iterator iter = syncServerConfig.getSynServerPool().iterator();
          iter.hasNext(); ) {
        ServerInfoConfig serverInfoConfig = (ServerInfoConfig) iter.next();
        // This is a plain string comparison with the local host address, so a pool entry written
        // as a host name is not skipped.
        if (localAddress.equals(serverInfoConfig.getIp())) {
          continue;
        }
        // No slash is inserted, so the server URL must end with one. A mapping of "*.do" with
        // RenameParameter appends "services/file/rename.do". A mapping with no dot keeps the whole
        // string, because lastIndexOf returns -1 and substring starts at 0.
        StringBuffer url = new StringBuffer(serverInfoConfig.
                                            getServerUrl());
        url.append("services/file/").append(postParameter.getMethodPath())
            .append(".")
            .append(servletMapping.substring(servletMapping.lastIndexOf('.') + 1));
        post(postParameter,url.toString());
      }
    }
    catch (Exception ex) {
      logger.error(ex.getMessage());
    }
  }
}
