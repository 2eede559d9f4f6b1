package com.valvabex.webframework.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvabex.example.ExampleClient;

import org.junit.Test;

/**
 * The front servlet, its struts-frame.xml and BaseAction's events, through HTTP against the example.
 */
public class StrutsServletTest {

    @Test
    public void withoutLoginTheTimeoutForwardIsShown() throws Exception {
        ExampleClient client = new ExampleClient();
        String page = client.get("/hello.do");
        assertEquals(200, client.status);
        assertTrue(page, page.contains("<title>Login</title>"));
    }

    @Test
    public void eventsReachTheirMethodsAfterLogin() throws Exception {
        ExampleClient client = new ExampleClient();
        client.post("/login/logon.do", "name=bob");
        assertEquals(302, client.status);
        // plain path: onView, forward "view"
        assertTrue(client.get("/hello.do"), client.body.contains("Hello World"));
        // event with a form: onGreet, String result
        assertTrue(client.post("/hello/greet.do", "name=Bob"), client.body.contains("Hello Bob"));
        // configured event without a method
        client.get("/hello/remove.do");
        assertEquals(404, client.status);
    }

    @Test
    public void theConfiguredCharsetIsApplied() throws Exception {
        ExampleClient client = new ExampleClient();
        client.post("/login/logon.do", "name=bob");
        String page = client.post("/hello/echo.do", "name=中文");
        assertEquals("echo:中文", page);
        assertTrue(client.contentType, client.contentType.toUpperCase().contains("UTF-8"));
    }

    @Test
    public void velocityPageRendersThroughTheServlet() throws Exception {
        String page = new ExampleClient().get("/hello.vm?name=Ann");
        assertTrue(page, page.contains("Hello Ann from Velocity"));
    }
}
