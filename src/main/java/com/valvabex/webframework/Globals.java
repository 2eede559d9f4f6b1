/*
 * Holds the string keys, resource paths and shared values that the web framework reads from one
 * place. It extends the Struts globals, so the Struts constants and these constants are both
 * reachable through this class. The groups are system keys, session keys, keys for shared
 * application-wide objects, service configuration, logging and UI handling.
 */
package com.valvabex.webframework;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统常量
 */
public class Globals extends org.apache.struts.Globals {
    /* 系统私有 */
    public final static String LIBRARY = "rjsyslib";// 通用类库路径
    public static final String MENU_CONTEXT_KEY = "com.valvabex.webframework.menu.Context"; // 菜单上下文关键字
    public static final String AJAX_CALLBACK_FILE_SUFFIX = ".cb.js"; //Ajax 回调函数文件后缀
    /**
     * The path has no leading slash, like SCRIPT_SRC_KEY and RESOURCES_BASE_KEY.
     */
    public static final String AJAX_BASE_PATH = "com/valvabex/webframework/core/ajax/base/Ajax.js"; // AJAX基础脚本相对路径
    public static final String USER_KEY = "system.user";// 用户Session注入Key
    public static final String REFERER = "REFERER";// 请求页面Http头
    public static final String SCRIPT_SRC_KEY = "com/valvabex/webframework/core/resources/web/scripts.src.xml"; // 脚本描述文件相对路径
    public static final String RESOURCES_BASE_KEY = "com/valvabex/webframework/core/resources"; // 资源相对路径


    /* 系统Session控制 */
    public final static String EVENABLE_KEY = "com.valvabex.webframework.eventable"; // Event Enable
    public static final String CLOSE_PAGE_KEY = "com.valvabex.webframework.ClosePage"; // ClosePage的关键字

    public static final String UPLOAD_CLIENT_KEY = "$uploadid"; // 上传ID
    /**
     * An HTML fragment whose link sends the browser one step back in its history.
     */
    public static final String TIME_OUT_MESSAGE = "<a href=\"javascript:history.back()\">[Session Timeout]</a>";
    public final static String CHARSET_KEY = "com.valvabex.webframework.charset"; // 字符集编码
    public static final String FORM_VALIDATEGROUP_KEY = "com.valvabex.webframework.taglib.ValidateGroup"; // 客户端验证分组句柄
    /**
     * Ends in '@', like WEB_UI_KEY and WEBLOGGER_KEY.
     */
    public static final String UPLOAD_SESSION_KEY = "com.valvabex.webframework.upload@";// 附件上传缓存
    public static final String UPLOAD_CONFIG_KEY = "com.valvabex.webframework.config.UploadConfig";// 附件上传配置
    public static final String WEB_UI_KEY = "com.valvabex.webframework.ui@";// Model缓存Key
    public static final String MESSAGE_DIALOG_KEY = "com.valvabex.webframework.taglib.MessageDialogTag";// 信息对话框控制标记Key


    /* 全局共享内存 */
    public static final String SYSTEM_PATH = "com.valvabex.webframework.config.SystemPath"; // 系统运行路径
    public static final String SYN_SERVER_KEY = "com.valvabex.webframework.config.SynServerPool";// 用户提交页面信息同步
    public static final String META_CONFIG_KEY = "com.valvabex.webframework.config.MetaConfig";// 页面Meta 配置
    public static final String STUTS_FRAME_KEY = "com.valvabex.webframework.config.StrutsFrameConfig"; // struts-frame-config.xml 保存位置
    /**
     * The two literals are joined at compile time, so this is the single constant
     * "/scripts/web/common/Common.js".
     */
    public static final String COMMON_SCRIPT = "/scripts" + "/web/common/Common.js";// 通用脚本


    /* Common config */
    public static final String SERVICE_SYSTEM_CONFIG_PATH = "com/valvabex/webframework/system/Services.struts.xml"; // 系统服务配置


    /* Logger Service */
    public static final String WEBLOGGER_KEY = "com.valvabex.webfremework.WebLogger@"; // Web日志关键字


    /* 处理程序控制 */
    public static final String UI_VISIBILITY_KEY = "visibility"; // 显示隐藏集合
    /**
     * new Boolean creates a separate instance, so an == test against Boolean.FALSE is false;
     * compare this value with equals.
     */
    public static final Boolean UI_VISIBILITY_FALSE = new Boolean(false); // 隐藏值
    /**
     * One ArrayList is shared by every caller, and it is mutable, so anything added to it is seen
     * wherever it is used.
     */
    public static final List EMPTY_LIST = new ArrayList();// 空集合 

}
