/*
 * Requests two pages of the example app and checks what the messagedialog tag writes: the dialog
 * script include, one script call per message, and whether the rest of the page follows.
 */
package com.valvabex.webframework.taglib.html;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valvabex.example.ExampleClient;

import org.junit.Test;

/**
 * What an action says through ActionEvent.getMessageDialog(), written by the messagedialog tag.
 */
public class MessageDialogTagTest {

    @Test
    public void writesTheActionsMessagesAndClosePageEndsThePage() throws Exception {
        ExampleClient client = new ExampleClient();
        String page = client.get("/grid/warn.do");
        assertTrue(page, page.contains("src=\"/scripts/web/msg/MessageDialog.js\""));
        // Quotes inside the message are backslash-escaped within the single-quoted script string.
        assertTrue(page, page.contains("win.msg=new MessageDialogAlert();win.msg.warn('Name \\'Ann\\' is taken');win.msg.toHTML();"));
        assertTrue(page, page.contains("<p id=\"rest\">"));
        // the script tags of the same page
        assertTrue(page, page.contains("CloseHandler.bind(onClose);\n  var reload=new PageReload(top);"));

        page = client.get("/grid/close.do");
        assertTrue(page, page.contains("win.msg.info('Bye');win.msg.close();win.msg.toHTML();"));
        // Once close() is written, the page's later markup is no longer output.
        assertFalse(page, page.contains("<p id=\"rest\">"));
    }
}
