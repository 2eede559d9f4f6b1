/*
 * Starts two copies of the example on free ports: a peer, and a primary whose struts-frame.xml
 * points its mirroring entry at the peer's port. Each write, rename and delete posted to the
 * primary is then checked in the peer's folder. Because the peer's files are polled with await,
 * the test passes whether the mirroring completes before or after the primary answers.
 */
package com.valvabex.webframework.struts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvabex.example.ExampleClient;
import com.valvabex.example.ExampleServer;

import java.io.File;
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

    /**
     * Polls every 50 ms for up to 10 seconds until the file's existence matches the wanted state,
     * then returns whether it does.
     */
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
        // The peer is started first so that its port is known when the primary's configuration is
        // rewritten.
        Server peer = ExampleServer.start(0, peerRoot.getPath());
        Server primary = null;
        try {
            // the example's own peer (localhost), on the peer's port
            Path frame = new File(primaryRoot, "WEB-INF/struts-frame.xml").toPath();
            // The configured port 8081 is replaced with the peer's actual port, and the rest of
            // the file is left as it is.
            Files.write(frame, new String(Files.readAllBytes(frame), StandardCharsets.UTF_8)
                .replace("port=\"8081\"", "port=\"" + ExampleServer.port(peer) + "\"")
                .getBytes(StandardCharsets.UTF_8));
            // The primary starts only after its configuration has been rewritten, so it reads the
            // new port when it starts.
            primary = ExampleServer.start(0, primaryRoot.getPath());
            ExampleClient client = new ExampleClient();
            client.base = "http://127.0.0.1:" + ExampleServer.port(primary);
            client.post("/login/logon.do", "name=bob");

            // The relative name is written under the primary's root, and the peer is expected to
            // write it under its own root.
            client.post("/doc/write.do", "name=docs/m.txt&text=mirrored");
            File m = new File(peerRoot, "docs/m.txt");
            assertTrue(await(m, true));
            assertEquals("mirrored", new String(Files.readAllBytes(m.toPath()), StandardCharsets.UTF_8));

            client.post("/doc/rename.do", "name=docs/m.txt&to=docs/n.txt");
            File n = new File(peerRoot, "docs/n.txt");
            // The rename has reached the peer only once the new name exists and the old one is
            // gone.
            assertTrue(await(n, true) && await(m, false));

            client.post("/doc/delete.do", "name=docs/n.txt");
            assertTrue(await(n, false));
        } finally {
            // primary stays null if startup failed before it was assigned, so only the peer is
            // stopped in that case.
            if (primary != null) {
                primary.stop();
            }
            peer.stop();
        }
    }
}
