package com.valvabex.webframework.system.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valvabex.example.ExampleClient;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The web logger: an action writes through ActionEvent.getWebLogger("work"), a logged-in user reads
 * the entries as XML at /services/logging.do?name=work.
 */
public class WebLoggerActionTest {

    @Test
    public void entriesAreReadAsXmlAfterLogin() throws Exception {
        ExampleClient client = new ExampleClient();
        client.post("/login/logon.do", "name=bob");
        client.get("/work/log.do");
        String xml = client.get("/services/logging.do?name=work");
        NodeList logs = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new InputSource(new StringReader(xml))).getElementsByTagName("log");
        // the info call's message, the error call's message, the exception's stack trace
        assertEquals(xml, 3, logs.getLength());
        assertEquals("copying <a.txt> to \"b.txt\"", ((Element) logs.item(0)).getAttribute("message"));
        assertEquals("ERROR", ((Element) logs.item(2)).getAttribute("level"));
        String trace = ((Element) logs.item(2)).getAttribute("message");
        assertTrue(trace, trace.startsWith("java.lang.IllegalStateException: disk full at [") && trace.contains("WorkAction.onLog"));
    }

    @Test
    public void withoutLoginNoEntriesAreServed() throws Exception {
        ExampleClient client = new ExampleClient();
        client.get("/work/log.do");
        String page = client.get("/services/logging.do?name=work");
        assertFalse(page, page.contains("<weblogger>"));
        assertTrue(page, page.contains("[Session Timeout]"));
    }
}
