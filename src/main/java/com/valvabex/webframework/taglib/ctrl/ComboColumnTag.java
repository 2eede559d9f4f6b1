/*
 * Declares an empty class with no fields, methods or superclass besides Object.
 */
package com.valvabex.webframework.taglib.ctrl;

public class ComboColumnTag {
}
