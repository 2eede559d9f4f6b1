package com.valvabex.webframework.system.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valvabex.example.ExampleClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Test;

/**
 * Upload progress: a multipart request with $uploadid keeps its UploadReport in the session,
 * served as XML by /services/upload.do?name=<id>.
 */
public class UploadProcessActionTest {

    @Test
    public void progressIsServedDuringAndAfterAnUpload() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ExampleClient.url("/services/upload.do?name=p1")).openConnection();
        String cookie = c.getHeaderField("Set-Cookie").split(";")[0];
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            assertTrue(in.useDelimiter("\\A").next().contains("<upload>\n<null/></upload>"));
        }
        ExampleClient client = new ExampleClient();
        String[] headers = {"Cookie", cookie};
        byte[] data = new byte[200000];
        byte[] body = SystemFileActionTest.multipart("files/p.bin", "p.bin", data);
        int half = body.length - data.length / 2;
        URL url = new URL(ExampleClient.url("/"));
        try (Socket s = new Socket(url.getHost(), url.getPort())) {
            OutputStream out = s.getOutputStream();
            out.write(("POST /services/file/upload.do?$uploadid=p1 HTTP/1.1\r\nHost: 127.0.0.1\r\nCookie: " + cookie
                + "\r\nContent-Type: multipart/form-data; boundary=B\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(body, 0, half);
            out.flush();
            String xml = "";
            for (long end = System.currentTimeMillis() + 10000; !xml.contains("<file-name value=\"p.bin\"/>")
                && System.currentTimeMillis() < end; Thread.sleep(50)) {
                xml = client.send("/services/upload.do?name=p1", null, null, headers);
            }
            assertTrue(xml, xml.contains("<file-name value=\"p.bin\"/>"));
            assertFalse(xml, xml.contains("<complete-percent value=\"100.0\"/>"));
            out.write(body, half, body.length - half);
            out.flush();
            String status = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8)).readLine();
            assertTrue(status, status.contains(" 200 "));
        }
        String xml = client.send("/services/upload.do?name=p1", null, null, headers);
        assertTrue(xml, xml.contains("<complete-percent value=\"100.0\"/>"));
        // the file still reached the action's form
        assertEquals(data.length, new File(ExampleClient.webRoot(), "files/p.bin").length());
    }
}
