/*
 * Runs the example web application in an embedded Jetty bound to the loopback address only. start
 * builds one WebAppContext over the given folder, and port reads back the actual port, which
 * matters when 0 was passed and the system picked one. main runs it standalone from system
 * properties and blocks until the server stops.
 */
package com.valvabex.example;

import java.net.InetSocketAddress;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.plus.webapp.EnvConfiguration;
import org.eclipse.jetty.plus.webapp.PlusConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.FragmentConfiguration;
import org.eclipse.jetty.webapp.JettyWebXmlConfiguration;
import org.eclipse.jetty.webapp.MetaInfConfiguration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.eclipse.jetty.webapp.WebInfConfiguration;
import org.eclipse.jetty.webapp.WebXmlConfiguration;

/**
 * Runs the example web application in Jetty on 127.0.0.1.
 * mvn -B test-compile exec:java serves example/ at http://127.0.0.1:8080/ (-Dport=.. -Dwebapp=.. to change).
 */
public class ExampleServer {

    public static Server start(int port, String webRoot) throws Exception {
        Server server = new Server(new InetSocketAddress("127.0.0.1", port));
        WebAppContext context = new WebAppContext(webRoot, "/");
        // Parent-first class loading makes the web application use the classes already on the
        // caller's classpath, so it and the tests see the same framework and example classes.
        context.setParentLoaderPriority(true);
        // Lists the processing steps explicitly, adding JNDI environment and annotation scanning
        // to the web.xml handling.
        context.setConfigurations(new Configuration[]{new WebInfConfiguration(), new WebXmlConfiguration(),
            new MetaInfConfiguration(), new FragmentConfiguration(), new EnvConfiguration(),
            new PlusConfiguration(), new AnnotationConfiguration(), new JettyWebXmlConfiguration()});
        // the framework's TLDs lie in target/classes/META-INF
        context.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern",
            ".*/classes/.*|.*/apache-jsp-[^/]*\\.jar$|.*/taglibs-standard-impl-[^/]*\\.jar$");
        server.setHandler(context);
        server.start();
        return server;
    }

    public static int port(Server server) {
        // Assumes the first connector is the ServerConnector created by start.
        return ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    public static void main(String[] args) throws Exception {
        Server server = start(Integer.getInteger("port", 8080).intValue(), System.getProperty("webapp", "example"));
        System.out.println("Example at http://127.0.0.1:" + port(server) + "/");
        server.join();
    }
}
