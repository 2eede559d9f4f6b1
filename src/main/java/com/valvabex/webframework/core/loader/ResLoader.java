/*
 * Hands out URLLoader objects that reach a named resource in one of three places: the class path
 * through ClassUtil, the file system, or a servlet context. Each loader stores its name, plus a
 * File or context where needed, and asks its source again on every getURL or getInputStream call.
 * One ResLoader is created on the first getInstance call and returned after that.
 */
package com.valvabex.webframework.core.loader;

import com.valvabex.webframework.util.ClassUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.servlet.ServletContext;

public class ResLoader {
    private static ResLoader loader = null;

    private ResLoader() {
    }

    public static ResLoader getInstance() {
        if (loader == null) {
            loader = new ResLoader();
        }
        return loader;
    }

    /**
     * 通过类获得URLLoader
     * @param name
     * @return
     */
    public URLLoader createClassURLLoader(String name) {
        return new ClassURLLoader(name);
    }

    class ClassURLLoader extends URLLoader {

        public ClassURLLoader(String name) {
            this.path = name;
        }

        public URL getURL() throws IOException {
            return ClassUtil.getURL(path);
        }

        public InputStream getInputStream() throws IOException {
            return ClassUtil.getInputStreamInClass(path);
        }
    }

    /**
     * 通过文件检索
     * @param path
     * @return
     */
    public URLLoader createFileURLLoader(String path) {
        return new FileURLLoader(path);
    }

    class FileURLLoader extends URLLoader {

        private File file = null;

        public FileURLLoader(String path) {
            file = new File(path);
            setPath(path);
        }

        public URL getURL() throws IOException {
            // File.toURL resolves a relative path against the working directory before building
            // the file URL.
            return file.toURL();
        }

        public InputStream getInputStream() throws IOException {
            // Each call opens a new stream that the caller must close; a missing file throws
            // FileNotFoundException.
            return new FileInputStream(file);
        }
    }

    /**
     * 从context中检索
     * @param name
     * @return
     */
    public URLLoader createServletURLLoader(ServletContext context, String name) {
        return new ServletURLLoader(context, name);
    }

    class ServletURLLoader extends URLLoader {
        private ServletContext context;

        public ServletURLLoader(ServletContext context, String name) {
            this.context = context;
            this.path = name;
        }

        public URL getURL() throws IOException {
            // ServletContext.getResource expects a path starting with "/", taken from the context
            // root, and returns null when nothing is there.
            return context.getResource(path);
        }

        public InputStream getInputStream() throws IOException {
            // Returns null rather than throwing when the resource is absent.
            return context.getResourceAsStream(path);
        }

    }
}
