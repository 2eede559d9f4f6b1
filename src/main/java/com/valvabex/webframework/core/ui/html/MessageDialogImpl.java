/*
 * Collects message-box calls as JavaScript text. Each method appends a win.msg.<method>(...)
 * statement to a buffer, and toString returns all the statements in call order. close also sets a
 * flag that isOff exposes.
 */
package com.valvabex.webframework.core.ui.html;

import com.valvabex.webframework.core.ajax.helper.ScriptHelper;
import com.valvabex.webframework.ui.html.MessageDialog;

/**
 * 消息框，toString()生成对win.msg的脚本调用
 */
public class MessageDialogImpl implements MessageDialog {

    /**
     * The buffer builds up across calls and is never reset, so a single instance yields the script
     * for every message raised on it.
     */
    private StringBuffer script = new StringBuffer();
    private boolean off = false;

    public void error(String msg) {
        call("error", new String[]{msg});
    }

    public void info(String msg) {
        call("info", new String[]{msg});
    }

    public void warn(String msg) {
        call("warn", new String[]{msg});
    }

    public void stop(String title, String msg) {
        call("stop", new String[]{title, msg});
    }

    public void question(String title, String msg, String action) {
        call("question", new String[]{title, msg, action});
    }

    public void question(String title, String msg) {
        call("question", new String[]{title, msg});
    }

    /**
     * 关闭页面，页面的其余部分不再输出
     */
    public void close() {
        off = true;
        // An empty argument array produces win.msg.close();.
        call("close", new String[0]);
    }

    public boolean isOff() {
        return off;
    }

    /**
     * Each argument is formatted by ScriptHelper.formatScriptString, and the results are separated
     * by commas. For example, stop(t, m) appends win.msg.stop( followed by the formatted t, a
     * comma, the formatted m, and then );.
     */
    private void call(String method, String[] args) {
        script.append("win.msg.").append(method).append("(");
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                script.append(",");
            }
            script.append(ScriptHelper.formatScriptString(args[i]));
        }
        script.append(");");
    }

    public String toString() {
        return script.toString();
    }
}
