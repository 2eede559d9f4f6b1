/*
 * Creates a new WebLogger on each call; nothing is shared.
 */
package com.valvabex.webframework.core.logging;

public class LogFactory {

	public static WebLogger createWebLogger() {
		return new WebLogger();
	}

}
