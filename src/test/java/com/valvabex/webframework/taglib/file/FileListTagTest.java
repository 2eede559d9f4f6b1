package com.valvabex.webframework.taglib.file;

import static org.junit.Assert.assertTrue;

import com.valvabex.example.ExampleClient;

import java.io.File;
import java.nio.file.Files;
import java.sql.Timestamp;

import org.junit.Test;

public class FileListTagTest {

    @Test
    public void listsTheFolderWithIconSizeAndDate() throws Exception {
        File dir = new File(ExampleClient.webRoot(), "grid/files");
        new File(dir, "sub").mkdirs();
        File zip = new File(dir, "a.zip");
        Files.write(zip.toPath(), new byte[2048]);
        Files.write(new File(dir, "b.txt").toPath(), "hello".getBytes("UTF-8"));

        String page = new ExampleClient().get("/grid/files.jsp");
        assertTrue(page, page.contains("<img src=\"/scripts/ico/folder.gif\" border=\"0\"/> <span class=\"name\">sub</span>"));
        assertTrue(page, page.contains("<img src=\"/scripts/ico/zip.gif\" border=\"0\"/> <span class=\"name\">a.zip</span> 2.0K "
            + new Timestamp(zip.lastModified()) + "</li>"));
        assertTrue(page, page.contains("<img src=\"/scripts/ico/unknown.gif\" border=\"0\"/> <span class=\"name\">b.txt</span> 5.0B "));
        assertTrue(new ExampleClient().get("/scripts/ico/zip.gif").startsWith("GIF89a"));
    }
}
