package com.valvabex.webframework.ui;

/**
 *
 * 上传组件的标识
 *
 */
public interface UIUpload {
}
