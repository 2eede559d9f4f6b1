/*
 * Scans a class's public methods, inherited ones included, and files them into MethodSets by name
 * prefix: set with one parameter as setters, get or is as getters, on as events. Each entry is
 * keyed by the name minus its prefix with case kept, so setName and getName both use the key Name,
 * each in its own set. Getters and setters also get a converter from ConverterFactory for their
 * value type. Every call builds fresh sets; MethodSetPool caches the combined result per class.
 */
package com.valvabex.webframework.core.invoke;

import com.valvabex.webframework.core.convert.ConverterFactory;

import java.lang.reflect.Method;
import java.util.Arrays;

public class MethodHelper {
    /**
     * Method type codes stored in MethodProxy, matching the values in its getMethodType
     * description.
     */
    public static final int     GETTER 			= 1;
    public static final int     SETTER 			= 0;
    public static final int     EVENT  			= 2;
    public static final int     METHOD			= 3;
    public static MethodSet     findGetMethodSet(Object obj){
        return findGetMethodSet(obj.getClass());
    }
    public static MethodSet     findGetMethodSet(Class classType) {
        MethodSet methodSet = new MethodSet();
        Method find[] = classType.getMethods();
        for(int i = 0; i < find.length; i++)
            addGetterMethodSet(find[i], methodSet);
        return methodSet;
    }
    public static MethodSet     findSetMethodSet(Object obj) {
        return findSetMethodSet(obj.getClass());
    }
    public static MethodSet     findEventMethodSet(Object obj) {
        return findEventMethodSet(obj.getClass());
    }
    /**
     * Wraps the one parameter type for the array overload.
     */
    public static MethodSet     findEventMethodSet(Class classType, Class arg) {
        return findEventMethodSet(classType, new Class[] {arg});
    }
    /**
     * Keeps only methods whose parameter types equal args in order, then applies the on prefix
     * filter.
     */
    public static MethodSet     findEventMethodSet(Class classType, Class args[]) {
        MethodSet methodSet = new MethodSet();
        Method find[] = classType.getMethods();
        for(int i = 0; i < find.length; i++) {
            Method method = find[i];
            if(Arrays.equals(method.getParameterTypes(), args))
                addEventMethodSet(method, methodSet);
        }
        return methodSet;
    }
    public static MethodSet     findEventMethodSet(Class classType) {
        MethodSet methodSet = new MethodSet();
        Method find[] = classType.getMethods();
        for(int i = 0; i < find.length; i++)
            addEventMethodSet(find[i], methodSet);
        return methodSet;
    }
    /**
     * Builds all three sets in one pass, trying each method against every filter.
     */
    public static MethodMetaData    findMethodMetaData(Class classType) {
        MethodMetaData methodMetaData = new MethodMetaData();
        MethodSet setter = new MethodSet();
        MethodSet getter = new MethodSet();
        MethodSet event = new MethodSet();
        Method find[] = classType.getMethods();
        for(int i = 0; i < find.length; i++) {
            Method method = find[i];
            addSetterMethodSet(method, setter);
            addGetterMethodSet(method, getter);
            addEventMethodSet(method, event);
        }
        methodMetaData.setEventMetaData(event);
        methodMetaData.setGetterMetaData(getter);
        methodMetaData.setSetterMetaData(setter);
        return methodMetaData;
    }

    private static boolean addSetterMethodSet(Method method,
                                              MethodSet methodSet) {
        String name = method.getName();
        // Overloads such as setX(int) and setX(String) share the key X; the later one in
        // getMethods order, which is unspecified, replaces the earlier.
        if(name.startsWith("set") && method.getParameterTypes().length == 1) {
            MethodProxy proxy = new MethodProxy();
            proxy.setName(name);
            proxy.setMethod(method);
            proxy.setMethodType(SETTER);
            name = name.substring(3);
            proxy.setShortName(name);
            // The converter follows the single parameter's type, e.g. int for setAge(int).
            proxy.setConverter(ConverterFactory.createConverter(method.getParameterTypes()[0]));
            methodSet.addMethod(name, proxy);
            return true;
        }
        return false;
    }

    private static boolean addGetterMethodSet(Method method,
                                              MethodSet methodSet) {
        String name = method.getName();
        // Only the name is tested, so get methods that take parameters qualify too; getClass is
        // left out since every class inherits it.
        if(!"getClass".equals(name)&&(name.startsWith("get") || name.startsWith("is"))) {
            MethodProxy proxy = new MethodProxy();
            proxy.setName(name);
            proxy.setMethod(method);
            proxy.setMethodType(GETTER);
            // isActive and getActive both use the key Active, so whichever comes later replaces
            // the other.
            if(name.startsWith("is"))
                name = name.substring(2);
            else
                name = name.substring(3);
            proxy.setConverter(ConverterFactory.createConverter(method.getReturnType()));
            proxy.setShortName(name);
            methodSet.addMethod(name, proxy);
            return true;
        }
        return false;
    }

    private static boolean addEventMethodSet(Method method, MethodSet methodSet) {
        String name = method.getName();
        // onClick is keyed Click, and no converter is set for events.
        if(name.startsWith("on")) {
            MethodProxy proxy = new MethodProxy();
            proxy.setName(name);
            proxy.setMethod(method);
            proxy.setMethodType(EVENT);
            name = name.substring(2);
            proxy.setShortName(name);
            methodSet.addMethod(name, proxy);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Adds any method without filtering, keyed by its full name and without a converter.
     */
    protected static boolean addNormalMethodSet(Method method, MethodSet methodSet) {
            String name = method.getName();
            MethodProxy proxy = new MethodProxy();
            proxy.setName(name);
            proxy.setMethod(method);
            proxy.setMethodType(2);
            proxy.setShortName(name);
            methodSet.addMethod(name, proxy);
            return true;
    }
    public static MethodSet findSetMethodSet(Class classType) {
        MethodSet methodSet = new MethodSet();
        Method find[] = classType.getMethods();
        for(int i = 0; i < find.length; i++)
            addSetterMethodSet(find[i], methodSet);
        return methodSet;
    }
}
