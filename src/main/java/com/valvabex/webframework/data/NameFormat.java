/*
 * Declares a single method that maps one string to another.
 */
package com.valvabex.webframework.data;

public interface NameFormat {
    String format(String value);
}
