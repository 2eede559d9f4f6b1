/*
 * Declares a public class with no fields, methods or behavior of its own.
 */
package com.valvabex.webframework.taglib.html;

public class CalendarTag{
}
