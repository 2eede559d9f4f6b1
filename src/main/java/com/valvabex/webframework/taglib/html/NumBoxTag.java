/*
 * Adds no members; every attribute and all rendering come from BaseFieldTag.
 */
package com.valvabex.webframework.taglib.html;

public class NumBoxTag extends BaseFieldTag {
	
}
