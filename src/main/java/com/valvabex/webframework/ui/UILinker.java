/*
 * Base for linkers that render a script or stylesheet path. The first toString call sets
 * renderFlag and returns render(); later calls return an empty string until setRenderFlag(false)
 * resets it.
 */
package com.valvabex.webframework.ui;

/**
 * JS或者CSS脚本的通用产生工具
 *
 */
public abstract class UILinker {
    protected String path;
    private boolean renderFlag; //解析标志

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isRenderFlag() {
        return renderFlag;
    }

    public void setRenderFlag(boolean renderFlag) {
        this.renderFlag = renderFlag;
    }

    //抽象方法
    protected abstract String render();

    public String toString() {
        if (renderFlag == false) {
            renderFlag = true;
            return render();

        } else {
            return "";
        }
    }

}
