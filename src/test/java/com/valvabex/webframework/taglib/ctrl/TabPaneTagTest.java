package com.valvabex.webframework.taglib.ctrl;

import static org.junit.Assert.assertTrue;

import com.valvabex.example.ExampleClient;

import org.junit.Test;

public class TabPaneTagTest {

    @Test
    public void tabBodiesAreNamedAfterThePane() throws Exception {
        String page = new ExampleClient().get("/grid/tabs.jsp");
        assertTrue(page, page.contains("<table id=\"main_tabs\""));
        assertTrue(page, page.contains("<div id=\"main_tabs_body_0\" title=\"One\" style=\"display:block\">The first tab</div>"));
        assertTrue(page, page.contains("<div id=\"main_tabs_body_1\" title=\"Two\" style=\"display:none\">The second tab</div>"));
    }
}
