/*
 * Fixed set of six log levels held as shared constants. The private constructor stops any other
 * instance from being made, so levels can be compared with ==.
 */
package com.valvabex.webframework.core.logging;

/**
 * Log levels; toString gives the name, e.g. "ERROR".
 */
public class Level {

	/**
	 * The constants are declared from least to most severe, but no field records that order, so
	 * severity cannot be compared from these objects alone.
	 */
	public static final Level TRACE = new Level("TRACE");
	public static final Level DEBUG = new Level("DEBUG");
	public static final Level INFO = new Level("INFO");
	public static final Level WARN = new Level("WARN");
	public static final Level ERROR = new Level("ERROR");
	public static final Level FATAL = new Level("FATAL");

	private final String name;

	private Level(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
