package com.valvabex.webframework.config;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts.config.PlugInConfig;

/**
 * struts-frame的配置类
 */
public class StrutsFrameConfig {
    private boolean hibernate; // 是否使用Hibernate持久化	
    private String server; // 部署服务器标识	
    private String timeoutForward; // Session 超时跳转页
    private List plugIns; // 插件配置列表	
    private MetaConfig metaConfig; //meta配置对象
    private UploadConfig uploadConfig; //上传配置对象
    private StrutsModuleConfigPool moduleConfigPool; //Struts 模块配置
    private SynServerPool synServerPool; //用户信息同步服务器
    private EncodeConfig encodeConfig;// 编码

    public boolean isHibernate() {
        return hibernate;
    }

    public void setHibernate(boolean hibernate) {
        this.hibernate = hibernate;
    }

    public String getTimeoutForward() {
        return timeoutForward;
    }

    public void setTimeoutForward(String timeoutForward) {
        this.timeoutForward = timeoutForward;
    }

    public EncodeConfig getEncodeConfig() {
        return encodeConfig;
    }

    public void setEncodeConfig(EncodeConfig encodeConfig) {
        this.encodeConfig = encodeConfig;
    }

    /**
     * 构造
     */
    public StrutsFrameConfig() {
        server = null; //系统部署域名（非默认Server）
        timeoutForward = null; //Session 超时跳转页
        plugIns = new ArrayList(); //plugin配置
        moduleConfigPool = new StrutsModuleConfigPool(); //模块
    }

    /**
     * 获取模块配置
     *
     * @return StrutsModuleConfigPool
     */
    public StrutsModuleConfigPool getModuleConfigPool() {
        return moduleConfigPool;
    }

    /**
     * 设置模块配置
     *
     * @param moduleConfigPool StrutsModuleConfigPool
     */
    public void setModuleConfigPool(StrutsModuleConfigPool moduleConfigPool) {
        this.moduleConfigPool = moduleConfigPool;
    }

    /**
     * 获取同步服务器
     *
     * @return SynServerPool
     */
    public SynServerPool getSynServerPool() {
        return synServerPool;
    }

    /**
     * 设置同步服务器
     *
     * @param synServerPool SynServerPool
     */
    public void setSynServerPool(SynServerPool synServerPool) {
        this.synServerPool = synServerPool;
    }

    /**
     * 获取Meta配置
     *
     * @return MetaConfig
     */
    public MetaConfig getMetaConfig() {
        return metaConfig;
    }

    /**
     * 设置Meta配置
     *
     * @param metaConfig MetaConfig
     */
    public void setMetaConfig(MetaConfig metaConfig) {
        this.metaConfig = metaConfig;
    }

    /**
     * 获取系统部署域名（非默认Server）
     *
     * @return String
     */
    public String getServer() {
        return server;
    }

    /**
     * 设置系统部署域名（非默认Server）
     *
     * @param server String
     */
    public void setServer(String server) {
        this.server = server;
    }

    /**
     * 获取附件配置
     *
     * @return UploadConfig
     */
    public UploadConfig getUploadConfig() {
        return uploadConfig;
    }

    /**
     * 设置附件配置
     *
     * @param uploadConfig UploadConfig
     */
    public void setUploadConfig(UploadConfig uploadConfig) {
        this.uploadConfig = uploadConfig;
    }

    /**
     * add模块配置
     *
     * @param sysStruts 模块配置对象
     */
    public void addModule(StrutsModuleConfig sysStruts) {
        moduleConfigPool.addModule(sysStruts);
    }

    /**
     * 添加插件
     *
     * @param pc 插件对象
     */
    public void addPlugInConfig(PlugInConfig pc) {
        plugIns.add(pc);
    }

    /**
     * 获取插件
     *
     * @param index 位置
     * @return 插件对象
     */
    public PlugInConfig getPlugInConfig(int index) {
        return (PlugInConfig) plugIns.get(index);
    }

    /**
     * 获取插件数
     *
     * @return 插件数目
     */
    public int getPlugInSize() {
        return plugIns.size();
    }
}
