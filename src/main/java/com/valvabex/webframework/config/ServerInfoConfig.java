/*
 * Describes one server by IP, port and context path, and builds its base URL lazily. getServerUrl
 * calls init, which rebuilds the URL only while the change flag is set. Each setter raises the
 * flag, so the next read reflects the new value.
 */
package com.valvabex.webframework.config;

/**
 * 服务器信息配置
 */
public class ServerInfoConfig {

    private String ip; // IP
    private String port; // 端口	
    private String contextPath;// Context Path
    private String serverUrl;// Server URL
    private boolean isChange = true; // Server URL是否需要重新生成

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public ServerInfoConfig() {
    }

    /**
     * Fields are assigned directly; the flag already starts true, so the first read builds the
     * URL.
     */
    public ServerInfoConfig(String ip, String port, String contextPath) {
        this.ip = ip;
        this.port = port;
        this.contextPath = contextPath;
    }

    private void init() {
        if (isChange) {
            StringBuffer sb = new StringBuffer();
            sb.append("http://").append(ip).append(":").append(port);
            if (contextPath != null) {
                if (!contextPath.startsWith("/"))
                    sb.append("/");
                sb.append(contextPath);
            } else
                sb.append("/");
            serverUrl = sb.toString();
            // Makes sure the URL ends in a slash, so "/app" becomes "/app/". A null contextPath
            // has already produced a single "/".
            if (!serverUrl.endsWith("/"))
                serverUrl += "/";
            isChange = false;
        }
    }


    public String getIp() {
        return ip;
    }

    public String getPort() {
        return port;
    }

    public String getServerUrl() {
        init();
        return serverUrl;
    }

    public void setIp(String ip) {
        setChange(true);
        this.ip = ip;
    }

    public void setPort(String port) {
        setChange(true);
        this.port = port;
    }

    public String getContextPath() {
        return contextPath;
    }

    public void setContextPath(String contextPath) {
        setChange(true);
        this.contextPath = contextPath;
    }


}
