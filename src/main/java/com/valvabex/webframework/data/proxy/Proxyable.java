package com.valvabex.webframework.data.proxy;

import java.io.Serializable;

/**
 * 代理的数据对象
 *
 * <p>Title: Proxyable </p>
 * <p>Description: 数据代理对象必须实现此对象</p>
 */
public interface Proxyable extends Serializable
{
}
