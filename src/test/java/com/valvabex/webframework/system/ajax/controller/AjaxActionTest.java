package com.valvabex.webframework.system.ajax.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvabex.example.ExampleClient;

import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Server functions through HTTP against the example: ajax.jsp's function tag registers
 * com.valvabex.example.AjaxDemo, whose calls go to /services/ajax/event.do.
 */
public class AjaxActionTest {

    private static final String TYPE = "com.valvabex.example.AjaxDemo";

    private static String page;

    @BeforeClass
    public static void openThePage() throws Exception {
        page = new ExampleClient().get("/ajax.jsp");
    }

    private static String call(ExampleClient client, String name, String parameters) throws Exception {
        String xml = "<function type=\"" + TYPE + "\" name=\"" + name + "\">" + parameters + "</function>";
        return client.send("/services/ajax/event.do", "text/xml; charset=UTF-8", xml.getBytes(StandardCharsets.UTF_8), null);
    }

    private static String value(String v) {
        return "<parameter><value>" + v + "</value></parameter>";
    }

    @Test
    public void theFunctionTagLinksTheScriptOfItsType() throws Exception {
        assertTrue(page, page.contains("src=\"/services/ajax/base.do\""));
        assertTrue(page, page.contains("src=\"/services/ajax.do?type=" + TYPE + "&id=demo\""));
        ExampleClient client = new ExampleClient();
        String script = client.send("/services/ajax.do?type=" + TYPE + "&id=demo", null, null,
            new String[]{"Referer", ExampleClient.url("/ajax.jsp")});
        assertTrue(client.contentType, client.contentType.startsWith("text/javascript"));
        assertTrue(script, script.contains("function AjaxDemo(){\tthis.functions=new FunctionContext('" + TYPE + "');"));
        assertTrue(script, script.contains("new AjaxFunction('add',[3,3])"));
        assertTrue(script, script.contains("new AjaxFunction('greet',[1])"));
        assertTrue(script, script.contains("new AjaxFunction('visits',[0])"));
        assertTrue(script, script.contains("AjaxDemo.prototype.add=function(){this.functions.items('add').execute("));
        assertTrue(script, script.trim().endsWith("var demo=new AjaxDemo();"));
        // an id that is no variable name gets no script
        assertEquals("", client.send("/services/ajax.do?type=" + TYPE + "&id=my%20demo", null, null,
            new String[]{"Referer", ExampleClient.url("/ajax.jsp")}));
    }

    @Test
    public void theBaseScriptIsServedToPagesOfThisServerOnly() throws Exception {
        ExampleClient client = new ExampleClient();
        String script = client.send("/services/ajax/base.do", null, null, new String[]{"Referer", ExampleClient.url("/ajax.jsp")});
        assertTrue(script, script.contains("function FunctionContext(type)"));
        assertTrue(script, script.contains("function AjaxFunction(name, typeCodes)"));
        assertTrue(script, script.contains("var Callback = {};"));
        assertEquals("", client.get("/services/ajax/base.do"));
        assertEquals("", client.send("/services/ajax/base.do", null, null, new String[]{"Referer", "http://127.0.0.10/ajax.jsp"}));
    }

    @Test
    public void eachReturnKindAnswersJavaScript() throws Exception {
        ExampleClient client = new ExampleClient();
        String answer = call(client, "add", value("2") + value("3"));
        assertTrue(answer, answer.startsWith("var returnCallbackValue=5\n;Callback.add=function(v){"));
        assertTrue(answer, answer.trim().endsWith("Callback.add(returnCallbackValue);"));
        assertTrue(call(client, "hello", value("Bob")), client.body.startsWith("var returnCallbackValue='Hi Bob'\n;"));
        assertTrue(call(client, "letters", value("it's")), client.body.startsWith("var returnCallbackValue=['i',\n't',\n'\\'',\n's']\n;"));
        assertTrue(call(client, "isEven", value("4")), client.body.startsWith("var returnCallbackValue=true\n;"));
        assertTrue(call(client, "person", value("Ann")), client.body.startsWith("var returnCallbackValue={'age':'30',\n"));
        assertTrue(client.body, client.body.contains("'name':'Ann'}\n;"));
        assertTrue(call(client, "people", ""), client.body.startsWith("var returnCallbackValue=[{'age':'20',\n"));
        assertTrue(client.body, client.body.contains("'name':'Ann'},\n{'age':'40',\n"));
        assertTrue(client.body, client.body.contains("'name':'Bob'}]\n;"));
    }

    @Test
    public void aFormAndTheSessionArePassedIn() throws Exception {
        ExampleClient client = new ExampleClient();
        String form = "<parameter><property name=\"name\"><value>Eve</value></property>"
            + "<property name=\"age\"><value>33</value></property></parameter>";
        assertTrue(call(client, "greet", form), client.body.startsWith("var returnCallbackValue='Hello Eve (33)'\n;"));
        assertTrue(call(client, "visits", "<parameter/>"), client.body.startsWith("var returnCallbackValue=1\n;"));
        assertTrue(call(client, "visits", "<parameter/>"), client.body.startsWith("var returnCallbackValue=2\n;"));
        ExampleClient other = new ExampleClient();
        assertTrue(call(other, "visits", "<parameter/>"), other.body.startsWith("var returnCallbackValue=1\n;"));
    }

    @Test
    public void anUnknownFunctionAnswersNothing() throws Exception {
        ExampleClient client = new ExampleClient();
        assertEquals("", call(client, "nothing", ""));
        assertEquals(200, client.status);
        String xml = "<function type=\"com.valvabex.example.Nothing\" name=\"add\">" + value("1") + value("2") + "</function>";
        assertEquals("", client.send("/services/ajax/event.do", "text/xml", xml.getBytes(StandardCharsets.UTF_8), null));
    }

    @Test
    public void theFunctionsOwnMessageReachesTheWarning() throws Exception {
        String answer = call(new ExampleClient(), "fail", value("It's \"broken\" &lt;now&gt;"));
        assertEquals("win.msg.warn('It\\'s \\\"broken\\\" \\u003cnow\\u003e');", answer.trim());
    }
}
