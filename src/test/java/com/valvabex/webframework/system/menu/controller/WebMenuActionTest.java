package com.valvabex.webframework.system.menu.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvabex.example.ExampleClient;

import org.junit.Test;

/**
 * The menu service /services/menu.do, which answers a lazy tree's children.
 */
public class WebMenuActionTest {

    @Test
    public void answersTheChildrenOfANode() throws Exception {
        ExampleClient client = new ExampleClient();
        // the permission hides "secret", the other child of docs
        assertEquals("[new TreeNode(\"reports\",\"docs\",null,\"Reports\",null,null,null,1,null,false)]",
            client.get("/services/menu.do?menu=dataset&id=docs"));
        assertTrue(client.contentType, client.contentType.startsWith("text/javascript"));
        assertEquals("[new TreeNode(\"2.1\",\"2\",null,\"Topic 2.1\",null,null,\"main\",0,null,false),"
            + "new TreeNode(\"2.2\",\"2\",null,\"Topic 2.2\",null,null,\"main\",0,null,false)]",
            client.get("/services/menu.do?menu=event&id=2"));
        assertEquals("[new TreeNode(\"a1\",\"a\",null,\"Orders\",null,\"/orders.do\",\"main\",0,null,false)]",
            client.get("/services/menu.do?menu=jdbc&id=a"));
    }

    @Test
    public void answersNothingForALeafOrAnUnknownMenu() throws Exception {
        ExampleClient client = new ExampleClient();
        assertEquals("", client.get("/services/menu.do?menu=dataset&id=monthly"));
        assertEquals(200, client.status);
        assertEquals("", client.get("/services/menu.do?menu=event&id=2.1"));
        assertEquals("", client.get("/services/menu.do?menu=nothing&id=docs"));
    }
}
