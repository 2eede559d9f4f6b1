/*
 * Builds cglib subclass proxies of entity classes, each with its own EntityProxy callback carrying
 * the session ID, cache and loaded flag. bind turns a plain object into such a proxy by copying
 * its bean properties, and getSuperClass maps a proxy back to the entity class it extends.
 */
package com.valvabex.webframework.data.proxy;

import net.sf.cglib.beans.BeanCopier;
import net.sf.cglib.proxy.Enhancer;

/**
 * <p>Title: ProxyHelper</p>
 * <p>Description: 处理代理辅助器</p>
 */
public class ProxyHelper
{

    /**
     * 默认的Interface
     */
    public static Class[] DEFAULT_PROXYABLE = {Proxyable.class};

    /**
     * 创建实体的代理
     * @param interfaces 实体的Interface
     * @param cache 实体的缓存
     * @param construct 是否完全加载
     */
    public static Object create(Class superclass, Class[] interfaces,String sessionId, Cache cache,
                                boolean construct)
    {
        EntityProxy entityProxy = new EntityProxy();
        entityProxy.setCache(cache);
        entityProxy.setSessionID(sessionId);
        entityProxy.setConstruct(construct);

        return Enhancer.create(superclass, interfaces, entityProxy);
    }

    /**
     * 创建实体的代理
     * @param sessionID 会话ID
     */
    public static Object createNewProxy(Class superclass,String sessionID)
    {
        // New proxies are marked fully loaded, so null getters never trigger a reload.
        return create(superclass,DEFAULT_PROXYABLE, sessionID, new Cache(), true);
    }

    /**
     * 创建实体的代理
     * @param object 被代理的对象
     * @param sessionID
     */
    public static Object bind(Object object,String sessionID)
    {
        return bind(object, sessionID, new Cache());
    }

    /**
     * 创建实体的代理
     * @param object
     * @param sessionID
     * @param cache
     */
    public static Object bind(Object object,String sessionID, Cache cache)
    {
        if (object instanceof Proxyable)
        {
            // Any Proxyable object is returned as is, without the given cache; a null object fails
            // at getClass below.
            return object;
        }

        Object proxyObject = create(object.getClass(),DEFAULT_PROXYABLE, sessionID, cache, true);

        BeanCopier copier = BeanCopier.create(object.getClass(),proxyObject.getClass(), false);
        copier.copy(object, proxyObject, null);
        return proxyObject;
    }

    /**
     * 取得实体的类型
     * @param obj 数据对象
     */
    public static Class getSuperClass(Object obj)
    {
      if (obj instanceof Proxyable)
      {
          // Enhancer proxies subclass the entity, so the superclass is the entity type: for a
          // proxy of Order this returns Order.
          return obj.getClass().getSuperclass();
      }

      return obj.getClass();
    }

}
