package com.valvabex.webframework.core.lib;

import com.valvabex.webframework.util.ClassUtil;
import com.valvabex.webframework.util.FileUtil;

import java.io.File;

public class SystemManager {
    static {
        // Runs once at class initialization; the native methods work only if loading succeeds.
        registerNatives();
    }

    private SystemManager() {}

    private static void registerNatives() {
        StringBuffer f = new StringBuffer(System.getProperty("java.home"));
        f.append(File.separatorChar).append("bin").append(File.separatorChar).
            append("rjsyslib").append(".dll");
        File file = new File(f.toString());
        String lib = "com/valvabex/webframework/core/resources/lib/rjsyslib.dll";
        // An existing file is left as is; the bundled copy, when the class path holds one, is
        // written only when none is present. Otherwise the library is looked up on java.library.path.
        if (!file.exists() && ClassUtil.getResourceInClass(lib) != null) {
            FileUtil.save(file.getPath(),
                      ClassUtil.
                          getInputStreamInClass(lib));
        }
        System.loadLibrary("rjsyslib");
    }

    /**
     * 获取系统cpuid
     * @return 系统cpuid
     */
    public final static native String getCpuId();

    /**
     * 获取系统MAC地址
     * @return MAC地址
     */
    public final static native String getMAC();
}
