/*
 * Adds a printLogger flag getter and setter to the commons-logging Log contract; the level methods
 * repeat the signatures Log already has.
 */
package com.valvabex.webframework.core.logging;

import org.apache.commons.logging.Log;

public interface WebLog extends Log {
	public boolean isPrintLogger();

	public void setPrintLogger(boolean printLogger);

	public void error(Object message);

	public void error(Object message, Throwable t);

	public void info(Object message);

	public void info(Object message, Throwable t);

	public void debug(Object message);

	public void debug(Object message, Throwable t);

	public void warn(Object message);

	public void warn(Object message, Throwable t);

	public void fatal(Object message);

	public void fatal(Object message, Throwable t);

}
