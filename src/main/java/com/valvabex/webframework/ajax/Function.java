package com.valvabex.webframework.ajax;

/**
 * [接口]Ajax 调用函数（客户端脚本）
 */
public interface Function {
}
