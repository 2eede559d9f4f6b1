/*
 * Wraps a plain bean with ProxyHelper and checks that the result is a distinct Proxyable subclass
 * instance whose getters return the bean's values. Binding an existing proxy hands it back
 * unchanged. The second test registers a session under an id through DataSystemContext's private
 * method, creates an empty proxy for that id, and inspects its first callback after a read.
 */
package com.valvabex.webframework.data.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.valvabex.webframework.data.impl.DataSystemContext;
import com.valvabex.webframework.data.impl.SessionImpl;

import java.lang.reflect.Method;

import net.sf.cglib.proxy.Factory;

import org.junit.Test;

/**
 * A proxy bound over a bean reads as the bean.
 */
public class ProxyHelperTest {

    public static class Person {
        private String name;
        private int age;
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getAge() { return age; }
        public void setAge(int age) { this.age = age; }
    }

    @Test
    public void aBoundProxyReadsAsTheBean() {
        Person p = new Person();
        p.setName("bob");
        p.setAge(7);
        // The string is the session id the proxy is tied to.
        Person proxy = (Person) ProxyHelper.bind(p, "s1");
        assertTrue(proxy instanceof Proxyable);
        assertTrue(proxy != p);
        assertEquals("bob", proxy.getName());
        assertEquals(7, proxy.getAge());
        // getSuperClass returns the bean class, not the generated proxy class.
        assertEquals(Person.class, ProxyHelper.getSuperClass(proxy));
        // An object that is already a proxy comes back as the same object despite the different
        // session id.
        assertSame(proxy, ProxyHelper.bind(proxy, "s2"));
    }

    @Test
    public void aNullReadReloadsThroughTheRegisteredSession() throws Exception {
        // The instance initializer gives this SessionImpl the id s9 before it is registered.
        SessionImpl session = new SessionImpl() {{ setSessionId("s9"); }};
        Method register = DataSystemContext.class.getDeclaredMethod("registerSession", SessionImpl.class);
        // registerSession is not accessible from here, so reflection opens it; afterwards
        // createSession("s9") returns this same instance.
        register.setAccessible(true);
        register.invoke(DataSystemContext.getInstance(), session);
        assertSame(session, DataSystemContext.getInstance().createSession("s9"));
        // The proxy is created with no bean values, for session s9, with an empty Cache and the
        // flag false.
        Person proxy = (Person) ProxyHelper.create(Person.class, ProxyHelper.DEFAULT_PROXYABLE, "s9", new Cache(), false);
        assertNull(proxy.getName());
        // Callback 0 of the generated class is the EntityProxy, and after the read it reports
        // isConstruct as true.
        assertTrue(((EntityProxy) ((Factory) proxy).getCallback(0)).isConstruct());
    }
}
