/*
 * Contract for showing error, info, warning, stop and question messages, with an optional title
 * and action, plus an isOff query.
 */
package com.valvabex.webframework.ui.html;

/**
 * 定义了常见的消息信息以及模式
 */
public interface MessageDialog {
    
    public void error(String msg);

    public void info(String msg);

    public void warn(String msg);

    public void stop(String title, String msg);

    public void question(String title, String msg, String action);

    public void question(String title, String msg);

    public boolean isOff();

}
