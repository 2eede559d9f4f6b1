/*
 * Context-relative paths of the Ajax services and client script files that tags link into pages.
 * FunctionTag links AJAX and builds a request to AJAX_SCRIPT with type and id parameters.
 */
package com.valvabex.webframework.taglib;

public class ScriptPath {
	public final static String AJAX = "/services/ajax/base.do";

	public final static String AJAX_SCRIPT = "/services/ajax.do";

	public final static String COMMON = "/scripts/web/common/Common.js";

	public final static String MESSAGE_DIALOG = "/scripts/web/msg/MessageDialog.js";

	public final static String TAB_PANE = "/scripts/web/tabs/TablePane.js";

	public final static String DATE = "/scripts/web/date/Date.js";

	public final static String UPLOAD = "/scripts/web/upload/UploadProcess.js";

	public final static String VALIDATE = "/scripts/web/validate/Validate.js";

	public final static String TREE = "/scripts/web/tree/Tree.js";

	public final static String MENU = "/scripts/web/menu/Menu.js";
}
