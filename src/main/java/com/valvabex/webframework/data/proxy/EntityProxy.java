/*
 * Lazily completes a cglib-proxied entity. Each call on the proxy runs the real method, and when a
 * non-void method returns null while the entity is not marked fully loaded, the entity is reloaded
 * through a query opened for the stored session ID. The construct flag is the state shared with
 * ProxyHelper, which sets it at creation. reload sets it once done, and after that null results
 * are simply returned.
 */
package com.valvabex.webframework.data.proxy;

import com.valvabex.webframework.data.impl.DataSystemContext;
import com.valvabex.webframework.data.impl.SessionImpl;
import com.valvabex.webframework.data.query.ObjectQuery;

import java.lang.reflect.Method;

import net.sf.cglib.proxy.MethodInterceptor;
import net.sf.cglib.proxy.MethodProxy;

/**
 * 代理实体内部委托方法类的Advisor
 * 
 * 当客户调用实体代理的方法返回null且对象尚未完全加载时，
 * 就会执行查询重新装载对象。
 * 
 * @see net.sf.cglib.proxy.MethodInterceptor
 * <p>Title: EntityProxy</p>
 * <p>Description: 代理实体</p>
 */
public class EntityProxy implements MethodInterceptor
{

    /**
     *   代理对象是否完全加载
     */
    private boolean construct = false;

    /**
     *  代理实体对象序列化时不这要要序列化cache
     */
    private transient Cache cache;

    /**
     *  Session ID
     */
    private String sessionID;

    public Cache getCache()
    {
        return cache;
    }

    public void setCache(Cache cache)
    {
        this.cache = cache;
    }

    public String getSessionID()
    {
        return sessionID;
    }

    public void setSessionID(String sessionID)
    {
        this.sessionID = sessionID;
    }

    public Object intercept(Object obj, Method method, Object[] args,
                            MethodProxy proxy) throws Throwable
    {
        Class clazz = method.getReturnType();
        Object ret = proxy.invokeSuper(obj, args);

        //当调用是查询get方法调用
        if (ret == null && clazz != void.class && !construct)
        {
            // Rechecked under the lock so that concurrent callers on one proxy reload it only
            // once.
            synchronized (this)
            {
                if (!construct)
                {
                    this.reload(obj);
                }
            }
        }

        return ret;
    }

    /**
     * 重新装载值对象
     * @param entity
     */
    private void reload(Object entity)
    {
        ObjectQuery query = ((SessionImpl) DataSystemContext.getInstance()
                             .createSession(sessionID)).createObjectQuery(ProxyHelper
                .getSuperClass(entity));
        query.reLoad(entity);
        query.commit();

        // Set only after commit returns; if the query throws, the flag stays false and the next
        // null result tries again.
        this.construct = true;
    }

    public boolean isConstruct()
    {
        return construct;
    }

    public void setConstruct(boolean construct)
    {
        this.construct = construct;
    }

}
