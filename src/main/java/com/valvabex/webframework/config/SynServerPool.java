/*
 * Keeps server entries keyed by IP, as added through the syn-server rules.
 */
package com.valvabex.webframework.config;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 同步服务配置
 */
public class SynServerPool {
    private HashMap pool;

    public SynServerPool() {
        pool = new HashMap();
    }

    public void addServer(ServerInfoConfig server) {
        // A later server with the same IP replaces the earlier one.
        pool.put(server.getIp(), server);
    }

    public ServerInfoConfig getServer(String ip) {
        return (ServerInfoConfig) pool.get(ip);
    }

    public Iterator iterator() {
        return pool.values().iterator();
    }

    public int size() {
        return pool.size();
    }

    public boolean isEmpty() {
        return pool.isEmpty();
    }

    /**
     * Accepts a data reference and ignores it.
     */
    public void addServerInfoFormDataRef(String dataRef) {
    }

}
