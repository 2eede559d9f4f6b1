/*
 * Drives the example application over HTTP with ExampleClient. The tests check the login forward
 * for an anonymous visitor, the dispatch of events after login, and the Velocity page. Two tests
 * copy the example into a temporary folder and change its struts-frame.xml before starting their
 * own Jetty server on a free port: one switches the charset to GBK, and the other deletes the
 * file.
 */
package com.valvabex.webframework.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvabex.example.ExampleClient;
import com.valvabex.example.ExampleServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.jetty.server.Server;
import org.junit.Test;

/**
 * The front servlet, its struts-frame.xml and BaseAction's events, through HTTP against the example.
 */
public class StrutsServletTest {

    @Test
    public void withoutLoginTheTimeoutForwardIsShown() throws Exception {
        ExampleClient client = new ExampleClient();
        // The login page arrives with status 200, so it is forwarded to rather than redirected.
        String page = client.get("/hello.do");
        assertEquals(200, client.status);
        assertTrue(page, page.contains("<title>Login</title>"));
    }

    @Test
    public void eventsReachTheirMethodsAfterLogin() throws Exception {
        ExampleClient client = new ExampleClient();
        // The 302 comes from the login action, and the client then carries the session into the
        // following requests.
        client.post("/login/logon.do", "name=bob");
        assertEquals(302, client.status);
        // plain path: onView, forward "view"
        assertTrue(client.get("/hello.do"), client.body.contains("Hello World"));
        // event with a form: onGreet, String result
        assertTrue(client.post("/hello/greet.do", "name=Bob"), client.body.contains("Hello Bob"));
        // configured event without a method
        client.get("/hello/remove.do");
        // remove is configured, but the action has no method for it, so the client gets 404.
        assertEquals(404, client.status);
    }

    @Test
    public void theConfiguredCharsetIsApplied() throws Exception {
        File root = ExampleClient.copyExample(Files.createTempDirectory("gbk"));
        Path frame = new File(root, "WEB-INF/struts-frame.xml").toPath();
        // The file's text is read and written as UTF-8, and only the configured charset value
        // changes to GBK.
        Files.write(frame, new String(Files.readAllBytes(frame), "UTF-8").replace("UTF-8</charset>", "GBK</charset>").getBytes("UTF-8"));
        // Port 0 lets the server pick a free port, which ExampleServer.port reads back at 725.
        Server server = ExampleServer.start(0, root.getPath());
        try {
            ExampleClient client = new ExampleClient();
            client.base = "http://127.0.0.1:" + ExampleServer.port(server);
            client.post("/login/logon.do", "name=bob");
            // The body is sent as raw GBK bytes, so the echo at 729 only matches if the servlet
            // decodes the request with the configured charset.
            client.send("/hello/echo.do", "application/x-www-form-urlencoded", "name=中文".getBytes("GBK"), null);
            assertTrue(client.contentType, client.contentType.toUpperCase().contains("GBK"));
            assertEquals("echo:中文", client.body);
        } finally {
            server.stop();
        }
    }

    @Test
    public void withoutItsStrutsFrameTheServletIsUnavailable() throws Exception {
        File root = ExampleClient.copyExample(Files.createTempDirectory("noframe"));
        // Without struts-frame.xml the front servlet fails to start.
        Files.delete(new File(root, "WEB-INF/struts-frame.xml").toPath());
        Server server = ExampleServer.start(0, root.getPath());
        try {
            ExampleClient client = new ExampleClient();
            client.base = "http://127.0.0.1:" + ExampleServer.port(server);
            // Jetty answers 404 for a servlet that is permanently unavailable
            client.get("/services/ajax/base.do");
            assertEquals(404, client.status);
        } finally {
            server.stop();
        }
    }

    @Test
    public void velocityPageRendersThroughTheServlet() throws Exception {
        ExampleClient client = new ExampleClient();
        // The name is Grüße percent-encoded as UTF-8, and the page at 755 must show it decoded,
        // sent with a UTF-8 content type.
        String page = client.get("/hello.vm?name=Gr%C3%BC%C3%9Fe");
        assertTrue(page, page.contains("Hello Grüße from Velocity"));
        assertTrue(client.contentType, client.contentType.toUpperCase().contains("UTF-8"));
    }
}
