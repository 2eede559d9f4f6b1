package com.valvabex.webframework.ajax;

/**
 * Ajax 专用 Session
 */
public interface Session {
    /**
     * 获取Attribute
     *
     * @param key Key
     * @return Attribute对象
     */
    Object getAttribute(String key);

    /**
     * 设置Attribute
     *
     * @param key   Key
     * @param value Attribute对象
     */
    void setAttribute(String key, Object value);

    /**
     * 删除Attribute
     *
     * @param key Key
     */
    void removeAttribute(String key);

    /**
     * 清除所有Attribute
     */
    void clear();

    /**
     * 创建时间
     *
     * @return 创建时间(ms)
     */
    long getCreationTime();

    /**
     * 最后访问时间
     *
     * @return 最后访问时间(ms)
     */
    long getLastAccessedTime();

    /**
     * 获取Session Id
     *
     * @return Session Id
     */
    String getId();

    /**
     * 超时时间
     *
     * @return 超时时间
     */
    int getMaxInactiveInterval();

    /**
     * 设置超时时间
     *
     * @param interval 超时时间
     */
    void setMaxInactiveInterval(int interval);
}
