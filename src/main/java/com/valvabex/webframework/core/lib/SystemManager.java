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
        // An existing file is left as is; the bundled copy is written only when none is present.
        if (!file.exists()) {
            FileUtil.save(file.getPath(),
                      ClassUtil.
                          getInputStreamInClass(
                "com/valvabex/webframework/core/resources/lib/rjsyslib.dll"));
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
