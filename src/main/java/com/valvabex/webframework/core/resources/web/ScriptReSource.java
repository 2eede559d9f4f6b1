/*
 * Holds a version string and an ordered list of Resource entries. Entries are appended with add
 * and read back by position with count and get.
 */
package com.valvabex.webframework.core.resources.web;

import com.valvabex.webframework.core.resources.Resource;

import java.util.ArrayList;
import java.util.List;

/**
 * The script resources listed in scripts.src.xml, with their version.
 */
public class ScriptReSource {
    private String version;
    private List resources = new ArrayList();

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void add(Resource resource) {
        resources.add(resource);
    }

    public int count() {
        return resources.size();
    }

    public Resource get(int index) {
        // The index must lie between 0 and count()-1, or the list throws
        // IndexOutOfBoundsException.
        return (Resource) resources.get(index);
    }
}
