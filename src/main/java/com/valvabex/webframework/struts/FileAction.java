/*
 * Base action for file operations under the upload directory named by the UploadConfig in the
 * servlet context. rename, delete, load and upload resolve their paths against that directory and
 * refuse any whose canonical path falls outside it; upload also checks the file type. After a
 * local change succeeds, and when isSynchronous is true and the config lists sync servers, the
 * same operation is posted to those servers with URL-encoded paths and the Struts servlet mapping.
 * Failures are logged and returned as false, except in load, which throws.
 */
package com.valvabex.webframework.struts;

import com.valvabex.webframework.config.UploadConfig;
import com.valvabex.webframework.system.file.post.DeleteParameter;
import com.valvabex.webframework.system.file.post.PostHelper;
import com.valvabex.webframework.system.file.post.RenameParameter;
import com.valvabex.webframework.system.file.post.UploadParameter;
import com.valvabex.webframework.util.FileUtil;
import com.valvabex.webframework.util.HtmlUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.struts.upload.FormFile;

/**
 * 文件操作
 *
 */
public abstract class FileAction extends BaseAction {
    /**
     * Cached on the first getUploadConfig call, so each action instance reads the context
     * attribute once.
     */
    private UploadConfig uploadConfig = null;

    private String servletMapping = null;

    /**
     * Lazily reads the servlet mapping that Struts stores in the context; a null value is read
     * again on each call.
     */
    private String getServletMapping() {
        if (this.servletMapping == null) {
            this.servletMapping = (String) servlet.getServletContext().getAttribute("org.apache.struts.action.SERVLET_MAPPING");

        }
        return servletMapping;
    }

    /**
     * 是否同步远程服务器模式
     *
     * @return
     */
    protected boolean isSynchronous() {
        // Mirrors changes to the sync servers by default; override with false to keep them local.
        return true;
    }

    public final boolean rename(String oldPath, String path) throws IOException {
        UploadConfig uploadConfig = getUploadConfig();
        File srcFile = uploadConfig.getServerFilePath().getRelativeFile(oldPath);
        File targetFile = uploadConfig.getServerFilePath().getRelativeFile(path);
        // Both ends are checked, so a rename can neither read nor write outside the upload
        // directory.
        if (!isInsideBase(srcFile) || !isInsideBase(targetFile)) {
            if (log.isErrorEnabled())
                log.error("rename fail, path outside upload directory : " + oldPath + " => " + path);
            return false;
        }
        // A missing source falls through to the not-exists log and returns false.
        if (srcFile.exists()) {
            if (srcFile.renameTo(targetFile)) {
                // The remote rename is posted only after the local rename succeeds.
                if (isSynchronous() && !uploadConfig.getSynServerPool().isEmpty())
                    PostHelper.post(
                            new RenameParameter(
                                    HtmlUtil.getURLEncoder(oldPath),
                                    HtmlUtil.getURLEncoder(path)),
                            uploadConfig, getServletMapping());
                if (log.isInfoEnabled())
                    log.info("rename success : " + srcFile.getPath() + " => " + targetFile.getPath());
                return true;
            } else {
                if (log.isErrorEnabled())
                    log.error("rename fail : " + srcFile.getPath() + " => " + targetFile.getPath());
                return false;
            }
        }
        if (log.isErrorEnabled())
            log.error("file : " + srcFile.getAbsolutePath() + " not exists");
        return false;
    }

    public final boolean delete(String path) throws IOException {
        UploadConfig uploadConfig = getUploadConfig();
        File file = uploadConfig.getServerFilePath().getRelativeFile(path);
        if (!isInsideBase(file)) {
            log.error("delete fail, path outside upload directory : " + path);
            return false;
        }
        // A missing file falls through to the not-exists log; the remote delete is posted only
        // after the local file is gone.
        if (file.exists()) {
            if (file.delete()) {
                if (isSynchronous() && !uploadConfig.getSynServerPool().isEmpty())
                    PostHelper.post(
                            new DeleteParameter(HtmlUtil.getURLEncoder(path)),
                            uploadConfig, getServletMapping());
                log.info("delete success : " + file.getAbsolutePath());
                return true;
            } else {
                log.error("delete fail : " + file.getAbsolutePath());
                return false;
            }
        }
        log.error("file : " + file.getAbsolutePath() + " not exists");
        return false;
    }

    /**
     * Throws RuntimeException when the context has no UploadConfig, so every file operation fails
     * at once in that case.
     */
    protected final UploadConfig getUploadConfig() {
        if (uploadConfig == null) {
            uploadConfig = (UploadConfig) servlet.getServletContext()
                    .getAttribute("com.valvabex.webframework.config.UploadConfig");
            if (uploadConfig == null) {
                throw new RuntimeException("该框架不支持UploadConfig配置");
            }
        }
        return uploadConfig;

    }

    /**
     * Throws instead of returning a path outside the base; the returned file may not exist.
     */
    public final File load(String path) {
        File file = getUploadConfig().getServerFilePath().getRelativeFile(path);
        if (!isInsideBase(file)) {
            throw new IllegalArgumentException("path outside upload directory : " + path);
        }
        return file;
    }

    /**
     * Compares canonical paths, so .. segments and links are resolved first; the trailing
     * separator stops a sibling such as up2 from matching up. Example: with base /data/up,
     * /data/up/a.txt passes, while /data/up2/a.txt and /data/up/../x fail. An IOException counts
     * as outside.
     */
    private boolean isInsideBase(File file) {
        try {
            String base = getUploadConfig().getServerFilePath().getRelativeFile("").getCanonicalPath();
            String target = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.equals(base) || target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    public final boolean upload(InputStream istream, String targetPath) throws IOException {
        UploadConfig uploadConfig = getUploadConfig();
        // Resolves a path string here, then wraps it in a File for the base check.
        String filePath = uploadConfig.getServerFilePath().getRelativePath(targetPath);
        if (!isInsideBase(new File(filePath))) {
            log.error("upload fail, path outside upload directory : " + targetPath);
            return false;
        }
        // The config decides from the resolved path whether this file type is allowed.
        if (!uploadConfig.isAllowFilePostfixByPath(filePath)) {
            log.error("upload fail, file type not allowed : " + targetPath);
            return false;
        }
        // The sync post sends the local file path along with the encoded target path.
        if (FileUtil.save(filePath, istream)) {
            if (isSynchronous() && !uploadConfig.getSynServerPool().isEmpty())
                PostHelper.post(
                        new UploadParameter(filePath,
                                HtmlUtil.getURLEncoder(targetPath)),
                        uploadConfig, getServletMapping());
            log.info("upload success : " + filePath);

            return true;
        }

        log.error("upload fail : " + filePath);
        return false;

    }

    /**
     * Any failure, including reading the upload stream, is logged and returned as false instead of
     * thrown.
     */
    public final boolean upload(FormFile file, String targetPath) {
        try {
            return upload(file.getInputStream(), targetPath);
        } catch (Exception e) {
            log.error(e);
            return false;
        }


    }

}
