/*
 * Keeps String-keyed values in a WeakHashMap that is created on the first put. On an unused cache,
 * get returns null, size returns 0, and remove and clear do nothing.
 */
package com.valvabex.webframework.data.proxy;

import java.util.WeakHashMap;

public class Cache
{

    /**
     * Weak keys let an entry disappear once its key is no longer strongly referenced elsewhere.
     */
    private transient WeakHashMap cache;

    public Object get(String key)
    {
        if (cache != null)
        {
            return cache.get(key);
        }

        return null;
    }

    public void put(String key, Object value)
    {
        if (cache == null)
        {
            cache = new WeakHashMap();
        }

        cache.put(key, value);
    }

    public void remove(String key)
    {
        if (cache != null)
        {
            cache.remove(key);
        }
    }

    public int size()
    {
        if (cache != null)
        {
            return cache.size();
        }

        return 0;
    }

    public void clear()
    {
        if (cache != null)
        {
            cache.clear();
        }
    }

}
