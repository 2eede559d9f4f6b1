/*
 * Turns a path into its absolute form, keeps it as a list of name segments, and resolves other
 * paths against it. The constructor picks the Windows-style handler when the absolute path holds a
 * colon, else the Unix-style one, and that handler's initPath fills fileHiberarchy and filePath
 * once. getRelativePath goes to the same handler, which returns absolute inputs as they are and
 * resolves the rest against a copy of the segments.
 */
package com.valvabex.webframework.core.io;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FilePath {

    /**
     * Base path segments, root first, with ".." already applied; after initPath they are only
     * copied, never changed.
     */
    private ArrayList fileHiberarchy = null;
    private SystemPath systemPath;
    private String filePath = null;
    private String pathSeparator = null;

    public static int WINDOWS = 1;
    public static int UNIX = 0;
    /**
     * One or more slashes or backslashes, so mixed or doubled separators split only once.
     */
    private static String SPLIT_REGEX = "[\\\\/]+";
    private static String UNIX_SEPARATOR = "/";
    private static String WINDOWS_SEPARATOR = "\\";
    private static String WINDOWS_SEPARATOR_REGEX = "\\\\";
    private static char WINDOWS_DISK_SEPARATOR = ':';
    private static String PARENT_PATH_FLAG = "..";

    public FilePath(String filePath) {
        File file = new File(filePath);
        pathSeparator = File.separator;
        String afilePath = file.getAbsolutePath();
        // A colon anywhere in the absolute path, as after a drive letter, selects the Windows
        // handler.
        int indexOfDiskSeparator = afilePath.indexOf(WINDOWS_DISK_SEPARATOR);
        fileHiberarchy = new ArrayList();
        if (indexOfDiskSeparator != -1) {
            systemPath = new WindowsPath();
        } else {
            systemPath = new UnixPath();
        }
        systemPath.initPath(afilePath);
    }

    public String getRelativePath(String path) {
        return systemPath.getRelativePath(path);
    }

    public File getRelativeFile(String path) {
        return new File(getRelativePath(path));
    }

    public File getAbsoluteFile() {
        return new File(getAbsolutePath());
    }

    public String getAbsolutePath() {
        return filePath;
    }

    /**
     * ".." drops the last kept segment, or does nothing at the root; other segments are appended,
     * so [a, b] plus [.., c] gives [a, c].
     */
    protected void formatPathHiberarchy(List fileHiberarchy,
                                      String[] relativePaths) {
        for (int i = 0; i < relativePaths.length; i++) {
            String nowPath = relativePaths[i];
            if (PARENT_PATH_FLAG.equals(nowPath)) {
                if (fileHiberarchy.size() > 0) {
                    fileHiberarchy.remove(fileHiberarchy.size() - 1);
                }
            } else {
                fileHiberarchy.add(nowPath);
            }

        }
    }

    /**
     * Disk C, list [a, b] and separator \ give C:\a\b. The list needs at least one segment,
     * because the last one is read by index after the loop.
     */
    protected String formatFilePath(List fileHiberarchy,
                                  String system_disk_path) {
        int i = 0;
        StringBuffer path = new StringBuffer();
        if (system_disk_path != null) {
            path.append(system_disk_path).append(
                WINDOWS_DISK_SEPARATOR);
        }
        path.append(pathSeparator);
        for (i = 0; i < fileHiberarchy.size() - 1; i++) {
            path.append(fileHiberarchy.get(i)).append(pathSeparator);
        }
        path.append(fileHiberarchy.get(i));
        return path.toString();
    }

    protected String formatRelativePath(String relativePath,
                                      String system_disk_path) {
        // Resolving on a clone leaves the base segments the same between calls.
        ArrayList tempHiberarchy = (ArrayList) fileHiberarchy.clone();
        formatPathHiberarchy(tempHiberarchy, relativePath.split(
            SPLIT_REGEX));
        return formatFilePath(tempHiberarchy, system_disk_path);
    }

    class UnixPath implements SystemPath {
        public void initPath(String path) {
            String path1 = formatSystemPath(path);
            path1 = path1.substring(1); // 去除第一个分隔符

            // /home/u/x becomes [home, u, x] and is written back as /home/u/x.
            formatPathHiberarchy(fileHiberarchy, path1.split(
                UNIX_SEPARATOR));

            filePath = formatFilePath(fileHiberarchy, null);
        }

        public String formatSystemPath(String path) {
            return path.replaceAll(SPLIT_REGEX, UNIX_SEPARATOR);
        }

        public String getRelativePath(String path) {
            String formatRePath = formatSystemPath(path);
            // Tests the raw argument against the platform separator; a match is returned
            // normalized but not resolved.
            if (path.startsWith(pathSeparator)) {
                return formatRePath;
            } else {
                return formatRelativePath(formatRePath, null);
            }
        }

    }

    class WindowsPath implements SystemPath {
        private String disk_path = "";

        public void initPath(String apath) {
            String path1 = formatSystemPath(apath);
            // Text before the first colon is the disk name, so C:\a\b gives disk C and then
            // segments [a, b].
            int indexOfFirstSpeator = path1.indexOf(
                WINDOWS_DISK_SEPARATOR);

            //init disk_path
            disk_path = path1.substring(0, indexOfFirstSpeator);

            path1 = path1.substring(indexOfFirstSpeator + 2); // 去除盘符分隔符及第一个分隔符

            formatPathHiberarchy(fileHiberarchy, path1.split(
                WINDOWS_SEPARATOR_REGEX));

            filePath = formatFilePath(fileHiberarchy, disk_path);
        }

        public String formatSystemPath(String path) {
            // The replacement text is an escaped backslash, so each run of separators becomes one
            // backslash.
            return path.replaceAll(SPLIT_REGEX,
                                   WINDOWS_SEPARATOR_REGEX);
        }

        public String getRelativePath(String path) {
            String reFile = formatSystemPath(path);
            int indexOfDiskSeparator = reFile.indexOf(
                WINDOWS_DISK_SEPARATOR);
            // A colon means already absolute; a leading backslash gets this disk prefixed, so \x
            // with disk C gives C:\x; anything else resolves against the base.
            if (indexOfDiskSeparator != -1) {
                return reFile;
            } else {
                if (reFile.startsWith(WINDOWS_SEPARATOR)) {
                    return new StringBuffer(disk_path).append(
                        WINDOWS_DISK_SEPARATOR).append(reFile).
                        toString();
                } else {
                    return formatRelativePath(reFile, disk_path);
                }
            }
        }
    }

    // 不同系统的实现
    interface SystemPath {
        public String getRelativePath(String path);

        public String formatSystemPath(String path);

        public void initPath(String path);
    }


}
