/*
 * Returns the local host's address as text, or null after printing the stack trace when the host
 * name can't be resolved.
 */
package com.valvabex.webframework.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**工具类-本机IP地址*/
public class IpAddressUtil {

    public static String getLocalAddr() {
        try {
            return InetAddress.getLocalHost().getHostAddress();
        } catch (UnknownHostException e) {
            e.printStackTrace();
            return null;
        }
    }
}
