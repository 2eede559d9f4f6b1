package com.valvabex.webframework.core.resources;

/**
 * A resource file named by its path.
 */
public class Resource {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
