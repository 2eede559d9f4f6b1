package com.valvabex.webframework.util;

import java.io.InputStream;
import java.net.URL;

/**
 * 提供各种Class装载工具函数，为了避免无需要的装载，一般在其他工具函数里都应该调用本工具函数去实现。
 * 本工具函数除了提供同名的JDK函数以外，不同的是ClassLoader的使用方式，
 * JDK中的ClassName一律使用包名来表示，而在本工具函数中的指定资源的函数一律使用
 * ClassPath的名字。
 * 
 *
 */
public class ClassUtil {
    /**
     * 返回当前线程的上下文ClassLoader，没有时返回装载本类的ClassLoader
     * @return ClassLoader
     */
    public static ClassLoader getClassLoader() {
        // The thread context loader comes first. This class's own loader is used only when the
        // thread has none.
        ClassLoader classloader = Thread.currentThread().getContextClassLoader();
        if (classloader == null) {
            classloader = ClassUtil.class.getClassLoader();
        }
        return classloader;
    }

    /**
     * Class.forName with one argument uses the loader of ClassUtil, not getClassLoader(). Both
     * getInstance methods load the same way.
     */
    public static Class getClassByName(String className) throws ClassNotFoundException {
        return Class.forName(className);
    }

    /**
     * 获取指定资源的URL
     * @param sResourceName String
     * @return URL
     */
    public static URL getURL(String sResourceName) {
        return getClassLoader().getResource(sResourceName);
    }

    /**
     * 获取指定类所在包下指定名字的资源的InputStream
     * @param sClassName String 类名
     * @param sResourceName String 包下资源名称
     * @return InputStream
     */
    public static InputStream getInputStreamInClass(String sClassName, String sResourceName) {
        // The resource name is appended straight to the slashed class name, so "a.b.Foo" with
        // "/x.xml" gives "a/b/Foo/x.xml".
        sClassName = sClassName.replace('.', '/') + sResourceName;
        return getClassLoader().getResourceAsStream(sClassName);
    }

    /**
     * 获取类路径中指定资源的InputStream
     * @param classPath 资源的类路径位置
     * @return InputStream
     */
    public static InputStream getInputStreamInClass(String classPath) {
        return getClassLoader().getResourceAsStream(classPath);
    }

    /**
     * 获取类路径中指定资源的URL
     * @param sResourceName String 资源名称
     * @return URL
     */
    public static URL getResourceInClass(String sResourceName) {
        return getClassLoader().getResource(sResourceName);
    }

    /**
     * 创建指定类的实例(必须有无参数构造函数)
     * @param sClassName String 可以是：包.类 的形式
     * @return Object
     * @throws Exception
     */
    public static Object getInstance(String sClassName) throws Exception {
        return Class.forName(sClassName).newInstance();
    }

    /**
     * 创建指定类的实例(必须有符合参数的构造函数)
     * @param sClassName String 类名（包路径.类名）
     * @param params Object[] 构造函数的参数
     * @return Object
     * @throws Exception
     */
    public static Object getInstance(String sClassName,
                                     Object[] params) throws Exception {
        // Null params selects the public no-arg constructor. Otherwise a public constructor must
        // match the runtime classes exactly, so an Integer argument never reaches an int
        // parameter. A null element throws NullPointerException.
        Class cls = Class.forName(sClassName);
        if (params != null) {
            Class[] param = new Class[params.length];
            for (int i = 0; i < params.length; i++) {
                param[i] = params[i].getClass();
            }
            java.lang.reflect.Constructor cs = cls.getConstructor(param);
            return cs.newInstance(params);
        } else {
            return cls.newInstance();
        }
    }

    /**
     * 获取指定Object的类型，数组返回其元素类型。
     * @param bodyObj Object
     * @return Class
     */
    public static Class getObjectType(Object bodyObj) {
        // A null bodyObj throws NullPointerException. An int[] yields int.class.
        Class bodyObjType = bodyObj.getClass();
        if (bodyObjType.isArray()) {//数组类型
            return bodyObjType.getComponentType();
        } else {
            return bodyObjType;
        }
    }
}
