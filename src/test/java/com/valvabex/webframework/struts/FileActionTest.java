package com.valvabex.webframework.struts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvabex.example.ExampleClient;
import com.valvabex.example.ExampleServer;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.jetty.server.Server;
import org.junit.Test;

/**
 * FileAction repeats each operation on the servers of the syn-server setting: here a second
 * instance of the example on another port, which receives it through its /services/file service.
 */
public class FileActionTest {

    private static String post(String base, String path, String form, String cookie) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setInstanceFollowRedirects(false);
        c.setDoOutput(true);
        if (cookie != null) {
            c.setRequestProperty("Cookie", cookie);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        c.getResponseCode();
        String set = c.getHeaderField("Set-Cookie");
        return set == null ? null : set.split(";")[0];
    }

    private static boolean await(File file, boolean exists) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; file.exists() != exists && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
        }
        return file.exists() == exists;
    }

    @Test
    public void eachOperationIsRepeatedOnThePeer() throws Exception {
        File peerRoot = ExampleClient.copyExample(Files.createTempDirectory("peer"));
        File primaryRoot = ExampleClient.copyExample(Files.createTempDirectory("primary"));
        Server peer = ExampleServer.start(0, peerRoot.getPath());
        Server primary = null;
        try {
            // the example's own peer (localhost), on the peer's port
            Path frame = new File(primaryRoot, "WEB-INF/struts-frame.xml").toPath();
            Files.write(frame, new String(Files.readAllBytes(frame), StandardCharsets.UTF_8)
                .replace("port=\"8081\"", "port=\"" + ExampleServer.port(peer) + "\"")
                .getBytes(StandardCharsets.UTF_8));
            primary = ExampleServer.start(0, primaryRoot.getPath());
            String base = "http://127.0.0.1:" + ExampleServer.port(primary);
            String cookie = post(base, "/login/logon.do", "name=bob", null);

            post(base, "/doc/write.do", "name=docs/m.txt&text=mirrored", cookie);
            File m = new File(peerRoot, "docs/m.txt");
            assertTrue(await(m, true));
            assertEquals("mirrored", new String(Files.readAllBytes(m.toPath()), StandardCharsets.UTF_8));

            post(base, "/doc/rename.do", "name=docs/m.txt&to=docs/n.txt", cookie);
            File n = new File(peerRoot, "docs/n.txt");
            assertTrue(await(n, true) && await(m, false));

            post(base, "/doc/delete.do", "name=docs/n.txt", cookie);
            assertTrue(await(n, false));
        } finally {
            if (primary != null) {
                primary.stop();
            }
            peer.stop();
        }
    }
}
