/*
 * Declares a public class with no fields, methods or behavior of its own.
 */
package com.valvabex.webframework.taglib.data;

public class DataBasesTag{
}
