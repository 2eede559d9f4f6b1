/*
 * A body tag that declares no members, so all its behavior is inherited from UIBodyTag.
 */
package com.valvabex.webframework.taglib.ctrl;

import com.valvabex.webframework.taglib.UIBodyTag;

public class ComboBoxTag extends UIBodyTag {
}
