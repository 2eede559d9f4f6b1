/*
 * Declares an empty marker interface with no methods.
 */
package com.valvabex.webframework.core.logging;

public interface Logger {
}
