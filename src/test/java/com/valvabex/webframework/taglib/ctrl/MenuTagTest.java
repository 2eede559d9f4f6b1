package com.valvabex.webframework.taglib.ctrl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valvabex.example.ExampleClient;

import org.junit.Test;

/**
 * The menu, popupmenu, navigation and tree tags over the menu files of example/WEB-INF/menu,
 * one for each data manager, through example/menu/index.jsp.
 */
public class MenuTagTest {

    /** Each menu tag and the full tree write the item; the lazy tree only when it is a root. */
    private static void assertItem(String page, String item, boolean root) {
        for (String tag : new String[]{"mainMenu.addNode(new MenuNode(", "popup.addNode(new MenuNode(", "nav.addNode(new MenuNode(", "tree.addNode(new TreeNode("}) {
            assertTrue(tag + item, page.contains(tag + item + "));"));
        }
        assertTrue(item, page.contains("lazyTree.addNode(new TreeNode(" + item + "));") == root);
    }

    @Test
    public void datasetNestsItsNodesAndThePermissionHidesOne() throws Exception {
        String page = new ExampleClient().get("/menu/index.jsp?menu=dataset");
        assertTrue(page, page.contains("var mainMenu=new Menu('mainMenu',null,100);"));
        assertTrue(page, page.contains("var popup=new PopupMenu('popup',null,100);"));
        assertTrue(page, page.contains("var nav=new Menu('nav',null,100);"));
        assertTrue(page, page.contains("var tree=new WebTree('tree','Menu',null,null,popup,false,'dataset');"));
        assertTrue(page, page.contains("var lazyTree=new WebTree('lazyTree','Menu',null,null,null,true,'dataset');"));
        assertItem(page, "\"home\",null,null,\"Home\",null,\"/index.jsp\",\"main\",0,null,false", true);
        assertItem(page, "\"docs\",null,null,\"Documents\",null,null,null,2,\"What we keep\",false", true);
        assertItem(page, "\"reports\",\"docs\",null,\"Reports\",null,null,null,1,null,false", false);
        assertItem(page, "\"monthly\",\"reports\",null,\"Monthly\",\"/images/doc.gif\",\"/hello.do\",null,0,null,false", false);
        assertFalse(page, page.contains("secret"));
        // the tree whose uri names the file, under the tag's menu name
        assertTrue(page, page.contains("var fileTree=new WebTree('fileTree','File',null,null,null,false,'fromFile');"));
        assertTrue(page, page.contains("fileTree.addNode(new TreeNode(\"monthly\",\"reports\","));
    }

    @Test
    public void eventItemsAreMappedFromTheEventsBeans() throws Exception {
        String page = new ExampleClient().get("/menu/index.jsp?menu=event");
        assertTrue(page, page.contains("var tree=new WebTree('tree','Menu',null,null,popup,false,'event');"));
        // title from the event's <property>, target from a fixed mapping value
        assertItem(page, "\"2\",null,null,\"Topic 2\",null,null,\"main\",2,null,false", true);
        assertItem(page, "\"2.1\",\"2\",null,\"Topic 2.1\",null,null,\"main\",0,null,false", false);
    }

    @Test
    public void jdbcItemsComeFromTheTable() throws Exception {
        // the rows of example/WEB-INF/menu/jdbc.sql
        String page = new ExampleClient().get("/menu/index.jsp?menu=jdbc&root=0");
        assertTrue(page, page.contains("var mainMenu=new Menu('mainMenu','0',100);"));
        assertTrue(page, page.contains("var lazyTree=new WebTree('lazyTree','Menu',null,'0',null,true,'jdbc');"));
        // target is a mapping with a fixed value and no column
        assertItem(page, "\"a\",\"0\",null,\"Sales\",null,null,\"main\",1,null,false", true);
        assertItem(page, "\"b\",\"0\",null,\"Stock\",null,\"/stock.do\",\"main\",0,null,false", true);
        assertItem(page, "\"a1\",\"a\",null,\"Orders\",null,\"/orders.do\",\"main\",0,null,false", false);
    }
}
