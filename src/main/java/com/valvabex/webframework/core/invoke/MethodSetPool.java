/*
 * Caches one MethodMetaData per class in a single shared instance, under a two-level map from
 * package string to class name, and builds each entry once through MethodHelper. The static
 * getters return the cached sets themselves, so changing one through addMethod or removeMethod
 * affects every later caller for that class.
 */
package com.valvabex.webframework.core.invoke;

import java.util.HashMap;

public class MethodSetPool {
    private HashMap pool = new HashMap();
    private static MethodSetPool methodSetPool = new MethodSetPool();

    MethodSetPool() {}

    /**
     * 查找相应的对象方法集合
     * @param clazz
     * @return 已经缓存的方法集合
     */
    public synchronized MethodMetaData findMethodMetaData(Class clazz) {
        // The method holds the instance lock throughout, so lookups and first builds for all
        // classes run one at a time.
        String packageStr = clazz.getPackage().toString();
        // getName is fully qualified, so the package level only groups the entries.
        String className = clazz.getName();
        HashMap pack = (HashMap)pool.get(packageStr);
        if(pack == null) {
            synchronized(pool) {
                pack = (HashMap)pool.get(packageStr);
                if(pack == null) {
                    pack = new HashMap();
                    pool.put(packageStr, pack);
                }
            }
        }
        MethodMetaData methodMetaData = (MethodMetaData)pack.get(className);
        if(methodMetaData == null) {
            synchronized(pack) {
                methodMetaData = (MethodMetaData)pack.get(className);
                if(methodMetaData == null) {
                    methodMetaData = MethodHelper.findMethodMetaData(clazz);
                    pack.put(className, methodMetaData);
                }

            }

        }
        return methodMetaData;
    }

    public static MethodMetaData getMethodMetaData(Class classType) {
        return methodSetPool.findMethodMetaData(classType);
    }

    public static MethodSet getEventMethodSet(Class classType) {
        return getMethodMetaData(classType).getEventMetaData();
    }


    public static MethodSet getSetterMethodSet(Class classType) {
       return getMethodMetaData(classType).getSetterMetaData();
    }
    public static MethodSet getGetterMethodSet(Class classType) {
       return getMethodMetaData(classType).getGetterMetaData();
    }
}
