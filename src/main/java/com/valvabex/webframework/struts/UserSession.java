package com.valvabex.webframework.struts;

import java.io.Serializable;

/**
 * 登录用户，保存在session的system.user中
 */
public class UserSession implements Serializable {
}
