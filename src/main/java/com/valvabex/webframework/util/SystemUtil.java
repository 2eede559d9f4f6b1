/*
 * Static helpers that pass CPU id, MAC and local IP lookups on to other classes, plus a formatter
 * that turns an exception chain's stack frames into text.
 */
package com.valvabex.webframework.util;

import com.valvabex.webframework.core.lib.SystemManager;

public class SystemUtil {

    public final static String getCpuId() {
        return SystemManager.getCpuId();
    }

    public final static String getMac(){
        return SystemManager.getMAC();
    }

    public final static String getIPAddress(){
        return IpAddressUtil.getLocalAddr();
    }

    /**
     * 获取错误堆栈跟踪信息
     * @param ex Throwable 错误(异常)对象
     * @return String
     */
    public static String getErrorTrace(Throwable ex) {
        StringBuffer sb = new StringBuffer();
        // Follows getCause, one frame per line; a 2-frame wrapper with a 3-frame cause yields 5
        // lines, and no messages are included.
        while (ex != null) {
            StackTraceElement ste[] = ex.getStackTrace();
            for (int i = 0; i < ste.length; i++) {
                sb.append(ste[i]).append("\n");
            }
            ex = ex.getCause();
        }
        return sb.toString();
    }


}
