/*
 * File input that registers the upload script when built, which makes UIContextManager.hasUpload
 * return true.
 */
package com.valvabex.webframework.ui.html;

import com.valvabex.webframework.taglib.ScriptPath;
import com.valvabex.webframework.ui.UIUpload;

public class FileBox extends Input implements UIUpload{

    public FileBox() {
        setType("file");
        registerScript(ScriptPath.UPLOAD);
    }
}
