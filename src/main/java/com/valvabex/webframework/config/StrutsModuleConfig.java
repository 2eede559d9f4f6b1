package com.valvabex.webframework.config;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 模块管理类
 */
public class StrutsModuleConfig {
    private String name;
    private boolean apache;
    private List configs; // Module Config文件目录

    /**
     * 构造
     * set name
     */
    public StrutsModuleConfig() {
        name = "";
        configs = new ArrayList();
    }

    /**
     * 判断是否为apache版本
     *
     * @return boolean
     */
    public boolean isApache() {
        return apache;
    }

    /**
     * 设置apache
     *
     * @param apache boolean
     */
    public void setApache(boolean apache) {
        this.apache = apache;
    }

    /**
     * 增加配置
     *
     * @param config Struts Module 配置文件
     */
    public void addConfig(String config) {
        configs.add(config);
    }

    /**
     * 获取模块名
     *
     * @return String
     */
    public String getName() {
        return name;
    }

    /**
     * 设置模块名
     *
     * @param name 模块名
     */
    public void setName(String name) {
        if (name == null)
            name = "";
        if (!"".equals(name) && !name.startsWith("/"))
            name = "/" + name;
        this.name = name;
    }

    /**
     * 获取String
     *
     * @param index 位置
     * @return String
     */
    public String getConfig(int index) {
        return (String) configs.get(index);
    }

    /**
     * 获取迭代器
     *
     * @return Iterator
     */
    public Iterator iterator() {
        return configs.iterator();
    }

    /**
     * 配置文件个数
     *
     * @return Size
     */
    public int size() {
        return configs.size();
    }

    /**
     * 判断是否为空
     *
     * @return boolean
     */
    public boolean isEmpty() {
        return configs.isEmpty();
    }

    /**
     * 获取配置文件列表，用逗号分隔
     *
     * @return String 配置文件列表
     */
    public String getPaths() {
        StringBuffer sb = new StringBuffer();
        int last = size() - 1;
        for (int i = 0; i < last; i++) {
            sb.append(configs.get(i)).append(",");
        }
        if (last >= 0)
            sb.append(configs.get(last));
        return sb.toString();
    }
}
