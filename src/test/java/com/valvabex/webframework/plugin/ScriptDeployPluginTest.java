package com.valvabex.webframework.plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvabex.example.ExampleClient;
import com.valvabex.webframework.core.resources.web.ScriptReSource;
import com.valvabex.webframework.core.resources.web.ScriptResourceRuleSet;
import com.valvabex.webframework.util.ClassUtil;
import com.valvabex.webframework.util.DigesterUtil;
import com.valvabex.webframework.util.FileUtil;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletContext;

import org.apache.struts.action.ActionServlet;
import org.junit.Test;

/**
 * ScriptDeployPlugin copies the files of scripts.src.xml to /scripts/web of the web application.
 */
public class ScriptDeployPluginTest {

    private static final String WEB = "com/valvabex/webframework/core/resources/web/";

    @Test
    public void deploysEachListedFileOnceForItsVersion() throws Exception {
        final File root = Files.createTempDirectory("webroot").toFile();
        final ServletContext context = (ServletContext) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ServletContext.class}, (p, m, a) -> "getRealPath".equals(m.getName()) ? root.getPath() : null);
        ActionServlet servlet = new ActionServlet() {
            public ServletContext getServletContext() {
                return context;
            }
        };
        ScriptReSource list = new ScriptReSource();
        DigesterUtil.parse(list, new ScriptResourceRuleSet(), ClassUtil.getInputStreamInClass(WEB + "scripts.src.xml"),
                ClassUtil.getResourceInClass(WEB + "scripts.src.xml"));
        assertTrue(list.count() >= 11);

        new ScriptDeployPlugin().init(servlet, null);
        File web = new File(root, "scripts/web");
        assertTrue(new File(web, "version." + list.getVersion()).exists());
        for (int i = 0; i < list.count(); i++) {
            String path = list.get(i).getPath();
            assertArrayEquals(path, FileUtil.getByte(ClassUtil.getInputStreamInClass(WEB + path.substring(1))),
                    Files.readAllBytes(new File(web, path).toPath()));
        }

        // the same version is not copied again
        File common = new File(web, "common/Common.js");
        FileUtil.save(common.getPath(), "changed".getBytes());
        new ScriptDeployPlugin().init(servlet, null);
        assertEquals("changed", new String(Files.readAllBytes(common.toPath())));
        FileUtil.delete(root);
    }

    @Test
    public void aPageOfTheExampleFindsEveryScriptItLinks() throws Exception {
        ExampleClient client = new ExampleClient();
        String page = client.get("/scripts-check/index.jsp");
        assertEquals(page, 200, client.status);
        Matcher m = Pattern.compile("(?:src|href)=\"(/scripts/web/[^\"]+)\"").matcher(page);
        int links = 0;
        for (; m.find(); links++) {
            client.get(m.group(1));
            assertEquals(m.group(1), 200, client.status);
        }
        // Common, Validate, Date, TablePane, MessageDialog
        assertEquals(page, 5, links);
        // the argument order of Validate.js, and the tabs TablePane.js builds
        assertTrue(page, page.contains("new Validate('name','name_msg','*',true,null,'MAIL')"));
        assertTrue(page, page.contains("<div id=\"tp_tabs_body_1\" title=\"Two\""));
        assertTrue(page, page.contains("new TablePane('tp');"));
    }
}
