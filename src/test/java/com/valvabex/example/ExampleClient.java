/*
 * Drives the example web application over HTTP from tests. One static Jetty server starts lazily
 * on a temporary copy of the example folder, and url builds addresses against its port. Each
 * instance keeps its own cookie store, sends requests without following redirects and leaves the
 * last response's status, content type and body in public fields; session finds the HttpSession
 * behind the stored session cookie.
 */
package com.valvabex.example;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import javax.servlet.http.HttpSession;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.session.SessionHandler;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * Test helper: one example server per test run, on a copy of example/ in a temporary folder,
 * and a client that keeps its session cookie.
 */
public class ExampleClient {

    /**
     * Shared by all instances and set once, under the class lock in webRoot.
     */
    private static Server server;
    private static File webRoot;

    public int status;
    public String contentType;
    public String body;
    /** another server's address, e.g. http://127.0.0.1:port; null for the shared example */
    public String base;
    private final CookieManager cookies = new CookieManager();

    /**
     * Synchronized so concurrent first callers still start only one server; port 0 lets the system
     * choose a free port, read back later through ExampleServer.port.
     */
    public static synchronized File webRoot() throws Exception {
        if (server == null) {
            webRoot = copyExample(Files.createTempDirectory("example"));
            server = ExampleServer.start(0, webRoot.getPath());
        }
        return webRoot;
    }

    /**
     * Walks example relative to the working directory and copies each entry to the same relative
     * path under target, overwriting existing files; a directory is visited before its contents,
     * so each file's parent already exists.
     */
    public static File copyExample(Path target) throws IOException {
        Path source = new File("example").toPath();
        try (Stream<Path> files = Files.walk(source)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path to = target.resolve(source.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        return target.toFile();
    }

    public static String url(String path) throws Exception {
        webRoot();
        return "http://127.0.0.1:" + ExampleServer.port(server) + path;
    }

    public String get(String path) throws Exception {
        return send(path, null, null, null);
    }

    public String post(String path, String form) throws Exception {
        return send(path, "application/x-www-form-urlencoded; charset=UTF-8", form.getBytes(StandardCharsets.UTF_8), null);
    }

    /**
     * Sends a request; contentType null means GET. Headers are name/value pairs.
     */
    public String send(String path, String type, byte[] data, String[] headers) throws Exception {
        // With base set, the shared server is not started and the path is appended to base as is.
        HttpURLConnection c = (HttpURLConnection) new URL(base == null ? url(path) : base + path).openConnection();
        c.setInstanceFollowRedirects(false);
        // Sends every stored cookie in one Cookie header joined by "; ", and no header when the
        // store is empty.
        String cookie = String.join("; ", cookies.getCookieStore().getCookies().stream().map(Object::toString).toArray(String[]::new));
        if (cookie.length() > 0) {
            c.setRequestProperty("Cookie", cookie);
        }
        // Headers are read in pairs, name then value, so the array must hold an even number of
        // entries.
        for (int i = 0; headers != null && i < headers.length; i += 2) {
            c.setRequestProperty(headers[i], headers[i + 1]);
        }
        if (data != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            try (OutputStream out = c.getOutputStream()) {
                out.write(data);
            }
        }
        status = c.getResponseCode();
        contentType = c.getContentType();
        // Stores any cookies set by the response under the request's URI for the next call.
        cookies.put(c.getURL().toURI(), c.getHeaderFields());
        InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        if (in != null) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            in.close();
        }
        // Decodes with the charset named at the end of Content-Type, so "text/html; charset=GBK"
        // gives GBK, else with UTF-8.
        body = new String(buf.toByteArray(), contentType != null && contentType.contains("charset=")
            ? contentType.replaceAll(".*charset=", "") : "UTF-8");
        // A redirect's body is replaced by its Location header, so callers see where the server
        // points.
        if (status >= 300 && status < 400) {
            body = c.getHeaderField("Location");
        }
        return body;
    }

    /**
     * The server's session of this client (the test and the server share one JVM), or null.
     */
    public HttpSession session() {
        for (HttpCookie c : cookies.getCookieStore().getCookies()) {
            // The cookie value is turned into the session id the handler stores sessions under
            // before the lookup.
            if (c.getName().equals("JSESSIONID")) {
                SessionHandler h = ((WebAppContext) server.getHandler()).getSessionHandler();
                return h.getSession(h.getSessionIdManager().getId(c.getValue()));
            }
        }
        return null;
    }
}
