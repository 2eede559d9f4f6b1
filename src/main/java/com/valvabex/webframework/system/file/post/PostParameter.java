/*
 * Base for file operations forwarded by PostHelper. Each subclass names the URL path segment for
 * its operation and fills the multipart request fields.
 */
package com.valvabex.webframework.system.file.post;

import org.apache.commons.httpclient.methods.MultipartPostMethod;

public abstract class PostParameter {
  public abstract void setMultipartPostParameter(MultipartPostMethod method) throws Exception;
  public abstract String getMethodPath();
}
