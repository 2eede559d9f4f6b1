/*
 * Holds an install project name, a version and a list of process entries, which starts empty.
 */
package com.valvabex.webframework.config;

import java.util.ArrayList;
import java.util.List;

/**
 * 安装配置
 */
public class InstallConfig {
    private String project;
    private String version;
    private List process;

    public InstallConfig() {
        process = new ArrayList();
    }

}
