/*
 * Reports a file's extension only when it was registered: directories give "folder", other files
 * the text after their last dot if registered, else "unknown".
 */
package com.valvabex.webframework.core.io;

import java.io.File;
import java.util.HashMap;

public class FileSuffix {
    private static HashMap SUFFIXS = null;
    private static final char SUFFIX_SEPARATOR = '.';
    private static final String UNKNOWN_SUFFIX = "unknown";
    private static final String FOLDER_SUFFIX = "folder";
    private static final Object FILE_SUFFIX;
    static {
        // The marker must exist before regSuffix runs, since a null value would read back as
        // unregistered.
        init();
        FILE_SUFFIX = new Object();
        regSuffix("zip");

    }

    private static void init() {
        SUFFIXS = new HashMap();
    }

    public static void regSuffix(String suffix) {
        SUFFIXS.put(suffix, FILE_SUFFIX);
    }

    public static String findSuffix(File file) {
        if (file.isDirectory()) {
            return FOLDER_SUFFIX;
        } else {
            String name = file.getName();
            int index = name.lastIndexOf(SUFFIX_SEPARATOR);
            if (index != -1) {
                String suffix = name.substring(index + 1);
                // Lookup is exact, so a.ZIP is unknown while a.zip gives "zip".
                if (SUFFIXS.get(suffix) != null) { // 后缀名注册了，则返回
                    return suffix;
                }
            }
        }
        return UNKNOWN_SUFFIX;

    }
}
