package com.valvabex.webframework.taglib.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvabex.example.ExampleClient;

import org.junit.Test;

/**
 * The template tag and the $ @ & expressions of tag attributes, through the example's template.jsp.
 */
public class TemplateTagTest {

    @Test
    public void theTemplateBodyIsRenderedForTheBean() throws Exception {
        ExampleClient client = new ExampleClient();
        // the first request parses the body, the next renders the parsed template
        for (String name : new String[] {"Bob", "Al"}) {
            String page = client.get("/template.do?name=" + name + "&q=x");
            assertEquals(200, client.status);
            assertTrue(page, page.contains("<p id=\"value\">" + name + "</p>"));
            assertTrue(page, page.contains("<p id=\"control\">Hello, " + name + "</p>"));
            // a second template tag on the page, which the container may serve by the same handler
            assertTrue(page, page.contains("<p id=\"second\">x</p>"));
            assertTrue(page, !page.contains("+{") && !page.contains("row") && !page.contains("<li>"));
        }
    }

    @Test
    public void attributesResolveEachExpressionKind() throws Exception {
        String page = new ExampleClient().get("/template.do?name=Bob&q=x");
        // in the template: @message.key, &parameter
        assertTrue(page, page.contains("<p id=\"kinds\">Template page|x</p>"));
        // iframe refs: $bean.property, @message.key, &parameter
        assertTrue(page, page.contains("src=\"/hello.do?name=Bob&amp;title=Template page&amp;q=x\""));
        // define: findObjectValue
        assertTrue(page, page.contains("<p id=\"define\">Template page</p>"));
        // a parameter's markup is written as text
        page = new ExampleClient().get("/template.do?name=Bob&q=%3Ci%3E");
        assertTrue(page, page.contains("<p id=\"kinds\">Template page|&lt;i&gt;</p>"));
    }
}
