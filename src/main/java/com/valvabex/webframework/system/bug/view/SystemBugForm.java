/*
 * An empty Struts ActionForm with no fields or validation of its own.
 */
package com.valvabex.webframework.system.bug.view;

import org.apache.struts.action.ActionForm;

public class SystemBugForm extends ActionForm{
}
