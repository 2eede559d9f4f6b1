/*
 * Starts ScriptDeployPlugin with a ServletContext built from a dynamic proxy whose getRealPath
 * points at a temporary web root. It then checks that every file in the bundled scripts.src.xml
 * was copied byte for byte under scripts/web, together with a version marker file, and that a
 * second start with the same version leaves a modified copy alone. It also starts MenuLoaderPlugin
 * when no real path exists, and fetches every /scripts/web link on several pages of the running
 * example.
 */
package com.valvabex.webframework.plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.valvabex.example.ExampleClient;
import com.valvabex.webframework.core.resources.web.ScriptReSource;
import com.valvabex.webframework.core.resources.web.ScriptResourceRuleSet;
import com.valvabex.webframework.util.ClassUtil;
import com.valvabex.webframework.util.DigesterUtil;
import com.valvabex.webframework.util.FileUtil;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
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

    /**
     * Classpath folder that holds scripts.src.xml and the files it lists.
     */
    private static final String WEB = "com/valvabex/webframework/core/resources/web/";

    @Test
    public void deploysEachListedFileOnceForItsVersion() throws Exception {
        final File root = Files.createTempDirectory("webroot").toFile();
        // Every getRealPath call returns the temporary root, whatever path is asked for; every
        // other method returns null.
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
        // Only a lower bound is checked, so adding scripts to the list does not break the test.
        assertTrue(list.count() >= 11);

        // The plugin is started with a null config.
        new ScriptDeployPlugin().init(servlet, null);
        File web = new File(root, "scripts/web");
        // The marker's name carries the list's version.
        assertTrue(new File(web, "version." + list.getVersion()).exists());
        for (int i = 0; i < list.count(); i++) {
            String path = list.get(i).getPath();
            // Listed paths start with a slash, which is cut off to form the classpath name under
            // WEB.
            assertArrayEquals(path, FileUtil.getByte(ClassUtil.getInputStreamInClass(WEB + path.substring(1))),
                    Files.readAllBytes(new File(web, path).toPath()));
        }

        // the same version is not copied again
        File common = new File(web, "common/Common.js");
        FileUtil.save(common.getPath(), "changed".getBytes());
        // The version marker is still there, so the changed Common.js is not overwritten.
        new ScriptDeployPlugin().init(servlet, null);
        assertEquals("changed", new String(Files.readAllBytes(common.toPath())));
        FileUtil.delete(root);
    }

    @Test
    public void theMenuContextIsPublishedWithoutARealPath() throws Exception {
        // an unexpanded archive: getRealPath gives null
        final Map attributes = new HashMap();
        final ServletContext context = (ServletContext) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ServletContext.class}, (p, m, a) -> "setAttribute".equals(m.getName()) ? attributes.put(a[0], a[1]) : null);
        new MenuLoaderPlugin().init(new ActionServlet() {
            public ServletContext getServletContext() {
                return context;
            }
        }, null);
        assertNotNull(attributes.get("com.valvabex.webframework.menu.Context"));
    }

    @Test
    public void eachScriptThePagesOfTheExampleLinkAnswers() throws Exception {
        ExampleClient client = new ExampleClient();
        for (String url : new String[]{"/tags/form.do", "/grid/tabs.jsp", "/grid/warn.do", "/menu/index.jsp?menu=dataset"}) {
            String page = client.get(url);
            Matcher m = Pattern.compile("(?:src|href)=\"(/scripts/web/[^\"]+)\"").matcher(page);
            assertTrue(page, m.find());
            do {
                client.get(m.group(1));
                // The page URL and the script path are both in the message, so a failure names the
                // page and the script.
                assertEquals(url + " " + m.group(1), 200, client.status);
            } while (m.find());
        }
    }
}
