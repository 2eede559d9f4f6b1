package com.valvabex.webframework.system.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvabex.example.ExampleClient;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The validation image: the imagevalidate tag's img answers a JPEG whose code is kept in the
 * session under its key, so /work/check.do can compare what a user typed.
 */
public class ChartActionTest {

    @Test
    public void imageKeepsItsCodeInTheSession() throws Exception {
        ExampleClient client = new ExampleClient();
        client.post("/login/logon.do", "name=bob");
        Matcher img = Pattern.compile("<img src=\"([^\"]+)\"").matcher(client.get("/work.do"));
        assertTrue(client.body, img.find());
        assertTrue(img.group(1), img.group(1).startsWith("/services/chart.do?type=v") && img.group(1).endsWith("&key=work.code"));
        client.get(img.group(1));
        assertEquals(200, client.status);
        assertTrue(client.contentType, client.contentType.startsWith("image/jpeg"));
        String code = (String) client.session().getAttribute("work.code");
        assertEquals(4, code.length());
        assertTrue(client.post("/work/check.do", "code=" + code.substring(1)), client.body.contains("<p id=\"valid\">false</p>"));
        assertTrue(client.post("/work/check.do", "code=" + code), client.body.contains("<p id=\"valid\">true</p>"));
    }
}
