/*
 * Base for loaders that resolve one resource from a path property. Each subclass decides how that
 * path becomes a URL and an input stream, and either step may fail with IOException.
 */
package com.valvabex.webframework.core.loader;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Locates one named resource and opens it.
 */
public abstract class URLLoader {
    protected String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public abstract URL getURL() throws IOException;

    public abstract InputStream getInputStream() throws IOException;
}
