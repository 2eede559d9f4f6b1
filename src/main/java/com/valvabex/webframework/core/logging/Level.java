package com.valvabex.webframework.core.logging;

/**
 * Log levels; toString gives the name, e.g. "ERROR".
 */
public enum Level {
	TRACE, DEBUG, INFO, WARN, ERROR, FATAL
}
