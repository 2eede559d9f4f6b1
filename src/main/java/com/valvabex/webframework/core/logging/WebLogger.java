/*
 * Passes each message, at every level, to a shared commons-logging Log when printing is on, and
 * also queues it in memory as a LoggerInfo. Without log config every call is queued; with it, only
 * levels that Log has enabled. getLoggerStackTrace drains the oldest entries, at most MAX_SIZE per
 * call, and clear empties the queue.
 */
package com.valvabex.webframework.core.logging;

import java.util.LinkedList;

import org.apache.commons.logging.Log;

public class WebLogger implements Log, WebLog {

	/**
	 * One static Log named after this class serves every WebLogger, so level settings for that
	 * name apply to all instances.
	 */
	private static final Log log = org.apache.commons.logging.LogFactory.getLog(WebLogger.class);
	private boolean isPrintLogger = true;// 是否在后台输出日志
	private boolean isWithLogConfig = false;// 是否依据日志配置文件来确定是否记录日志
	/**
	 * Caps how many entries one getLoggerStackTrace call removes; it does not bound the list,
	 * which grows until drained or cleared.
	 */
	private static final int MAX_SIZE = 5;
	/**
	 * Once finish() sets it, no method here resets it.
	 */
	private boolean finish = false;
	private LinkedList loglist = new LinkedList();

	public boolean isWithLogConfig() {
		return isWithLogConfig;
	}

	public void setWithLogConfig(boolean isWithLogConfig) {
		this.isWithLogConfig = isWithLogConfig;
	}


    public boolean isFinish() {
        return finish;
    }
    public void finish(){
        this.finish = true;
    }

	public boolean isPrintLogger() {

		return isPrintLogger;
	}

	public void setPrintLogger(boolean isPrintLogger) {
		this.isPrintLogger = isPrintLogger;
	}

	public void error(Object message) {
		this.error(message, null);
	}

	/**
	 * Printing and queuing are independent: with printing off and no log config, the entry is
	 * still queued. Every other level follows the same pattern.
	 */
	public void error(Object message, Throwable t) {
		if (isPrintLogger()) {
			log.error(message, t);
		}
		if (isWithLogConfig()){
			if (this.isErrorEnabled()){
				appendLoger(Level.ERROR, message, t);
			}
		}else{
			appendLoger(Level.ERROR, message, t);
		}


	}

	public boolean isDebugEnabled() {
		return log.isDebugEnabled();
	}

	public boolean isErrorEnabled() {
		return log.isErrorEnabled();
	}

	public boolean isFatalEnabled() {
		return log.isFatalEnabled();
	}

	public boolean isInfoEnabled() {
		return log.isInfoEnabled();
	}

	public boolean isTraceEnabled() {
		return log.isTraceEnabled();
	}

	public boolean isWarnEnabled() {
		return log.isWarnEnabled();
	}

	public void trace(Object message) {
		this.trace(message, null);
	}

	public void trace(Object message, Throwable t) {
		if (isPrintLogger()) {
			log.trace(message, t);
		}
		if (isWithLogConfig()){
			if (this.isTraceEnabled()){
				appendLoger(Level.TRACE, message, t);
			}
		}else{
			appendLoger(Level.TRACE, message, t);
		}

	}

	public void debug(Object message) {
		this.debug(message, null);
	}

	public void debug(Object message, Throwable t) {
		if (isPrintLogger()) {
			log.debug(message, t);
		}
		if (isWithLogConfig()){
			if (this.isDebugEnabled()){
				appendLoger(Level.DEBUG, message, t);
			}
		}else{
			appendLoger(Level.DEBUG, message, t);
		}

	}

	/**
	 * Each call adds one entry at the end, stamped with the current time when the LoggerInfo is
	 * built.
	 */
	protected void appendLoger(Level level, Object message,
			Throwable t) {
		this.loglist.addLast(new LoggerInfo(level, message,t));
	}

	public void info(Object message) {
		this.info(message, null);
	}

	public void info(Object message, Throwable t) {
		if (isPrintLogger()) {
			log.info(message, t);
		}
		if (isWithLogConfig()){
			if (this.isInfoEnabled()){
				appendLoger(Level.INFO, message, t);
			}
		}else{
			appendLoger(Level.INFO, message, t);
		}

	}

	public void warn(Object message) {
		this.warn(message, null);
	}

	public void warn(Object message, Throwable t) {
		if (isPrintLogger()) {
			log.warn(message, t);
		}
		if (isWithLogConfig()){
			if (this.isWarnEnabled()){
				appendLoger(Level.WARN, message, t);
			}
		}else{
			appendLoger(Level.WARN, message, t);
		}

	}

	public void fatal(Object message) {
		this.fatal(message, null);
	}

	public void fatal(Object message, Throwable t) {
		if (isPrintLogger()) {
			log.fatal(message, t);
		}
		if (isWithLogConfig()){
			if (this.isFatalEnabled()){
				appendLoger(Level.FATAL, message, t);
			}
		}else{
			appendLoger(Level.FATAL, message, t);
		}

	}

	public int size(){
		return loglist.size();
	}
	/**
	 * 取出最早记录的日志信息，最多 MAX_SIZE 条
	 * @return
	 */
	public LoggerInfo[] getLoggerStackTrace(){
		// With 8 queued entries, the first call returns the 5 oldest and leaves 3, and the next
		// returns those 3; an empty list gives an empty array, not null.
		int size = loglist.size();
		if (size > MAX_SIZE) {
			size = MAX_SIZE;
		}
		LoggerInfo[] objectRs = new LoggerInfo[size];
		for (int i = 0; i < size; i++) {
			objectRs[i] = (LoggerInfo) loglist.removeFirst();
		}
		return objectRs;
	}

	public void clear(){
		loglist.clear();
	}

}
