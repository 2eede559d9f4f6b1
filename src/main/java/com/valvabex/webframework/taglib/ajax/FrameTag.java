/*
 * Declares no members and extends or implements nothing.
 */
package com.valvabex.webframework.taglib.ajax;

public class FrameTag {
}
