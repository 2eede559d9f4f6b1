/*
 * Extends the Struts Commons multipart handler to report upload progress. When the request carries
 * the upload client id parameter, an UploadReport is stored in the session and the body is read
 * through a counting stream that updates it. Without that parameter the request is handled
 * unchanged. The original request is kept in a field so that text parameters go to it rather than
 * to the wrapper.
 */
package com.valvabex.webframework.core.upload;

import com.valvabex.webframework.Globals;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import org.apache.commons.fileupload.FileItem;
import org.apache.struts.upload.CommonsMultipartRequestHandler;

/**
 * Multipart handler that keeps an UploadReport in the session while the request body is read.
 */
public class ProcessMultipartRequestHandler extends CommonsMultipartRequestHandler {

    /**
     * This field is set on each handleRequest call and read by addTextParameter, so one instance
     * must not handle two requests at the same time.
     */
    private HttpServletRequest request;

    public void handleRequest(HttpServletRequest request) throws ServletException {
        this.request = request;
        // The multipart body is not parsed yet, so only a parameter sent in the URL query string
        // is found here.
        String id = request.getParameter(Globals.UPLOAD_CLIENT_KEY);
        if (id == null) {
            super.handleRequest(request);
            return;
        }
        final UploadReport report = new UploadReport();
        report.setKey(Globals.UPLOAD_SESSION_KEY + id);
        // getContentLength returns -1 when the length is unknown, and that value then becomes the
        // total size.
        report.setTotalSize(request.getContentLength());
        report.setBeginTime(System.currentTimeMillis());
        // The report is stored before the body is parsed, so it is already in the session while
        // reading is under way.
        request.getSession().setAttribute(report.getKey(), report);
        super.handleRequest(new HttpServletRequestWrapper(request) {
            public ServletInputStream getInputStream() throws IOException {
                // When the request names no encoding, this falls back to ISO-8859-1, which maps
                // every byte to exactly one char.
                return new ReportInputStream(super.getInputStream(), report,
                        getCharacterEncoding() == null ? "ISO-8859-1" : getCharacterEncoding());
            }
        });
    }

    protected void addTextParameter(HttpServletRequest request, FileItem item) {
        // Ignores the wrapper that the superclass passes in and uses the stored original request
        // instead.
        super.addTextParameter(this.request, item);
    }

    private static class ReportInputStream extends ServletInputStream {
        private ServletInputStream in;
        private UploadReport report;
        private String charset;

        ReportInputStream(ServletInputStream in, UploadReport report, String charset) {
            this.in = in;
            this.report = report;
            this.charset = charset;
        }

        public int read() throws IOException {
            int b = in.read();
            // Counts one byte per successful read; at end of stream it passes -1, just as the bulk
            // read below passes its -1 result.
            report.addUploadSize(b == -1 ? -1 : 1);
            return b;
        }

        public int read(byte[] b, int off, int len) throws IOException {
            int n = in.read(b, off, len);
            report.addUploadSize(n);
            if (n > 0) {
                String s = new String(b, off, n, charset);
                // Looks for the last filename=" marker in this chunk; 10 is the marker's length,
                // so the name starts right after it and ends at the next quote.
                int i = s.lastIndexOf("filename=\"");
                int j = i == -1 ? -1 : s.indexOf('"', i + 10);
                if (j != -1) {
                    String name = s.substring(i + 10, j);
                    // Keeps only the part after the last / or \, so C:\docs\a.txt becomes a.txt.
                    // When neither separator appears, the max is -1 and the whole name is kept.
                    report.setFileName(name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1));
                }
            }
            return n;
        }
    }
}
