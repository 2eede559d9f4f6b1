package com.valvabex.webframework.config;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 模块Pool
 */
public class StrutsModuleConfigPool {// 模块配置池
    private HashMap pool; // 按模块名保存的模块配置

    /**
     * 构造
     */
    public StrutsModuleConfigPool() {
        pool = new HashMap();
    }

    /**
     * 增加模块
     *
     * @param module 模块配置
     */
    public void addModule(StrutsModuleConfig module) {
        pool.put(module.getName(), module);
    }

    /**
     * 获取模块
     *
     * @param name 模块名
     * @return 模块
     */
    public StrutsModuleConfig getModule(String name) {
        return (StrutsModuleConfig) pool.get(name);
    }

    /**
     * 获取行代器
     *
     * @return 迭代器
     */
    public Iterator iterator() {
        return pool.values().iterator();
    }

    /**
     * Module数目
     *
     * @return 个数
     */
    public int size() {
        return pool.size();
    }
}
