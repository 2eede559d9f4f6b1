/*
 * Holds one log event: level, message, optional throwable, and the creation time taken by the
 * three-argument constructor. toString renders it as XML-like log lines, one for the message and
 * one per throwable in the cause chain.
 */
package com.valvabex.webframework.core.logging;

import com.valvabex.webframework.util.HtmlUtil;

import java.sql.Timestamp;
import java.util.Arrays;

public class LoggerInfo {
    private Level level;
    private Object message;
    private Throwable throwable;
    private long time;

    /**
     * Leaves time at zero, which toString prints as the epoch instant.
     */
    public LoggerInfo() {

	}
	public LoggerInfo(Level level, Object message,
			Throwable t) {
		this.setLevel(level);
		this.setMessage(message);
		this.setThrowable(t);
		time = System.currentTimeMillis();
	}
	/**
	 * @return the level
	 */
	public Level getLevel() {
		return level;
	}
	/**
	 * @param level the level to set
	 */
	public void setLevel(Level level) {
		this.level = level;
	}
	/**
	 * @return the message
	 */
	public Object getMessage() {
		return message;
	}
	/**
	 * @param message the message to set
	 */
	public void setMessage(Object message) {
		this.message = message;
	}

	public String toString(){
		Timestamp t = new Timestamp(time);
		StringBuffer returnStr = new StringBuffer();
		// A null message skips its line while throwable lines still follow; every line ends in
		// CRLF.
		if (message != null) {
			returnStr.append("<log level=\"").append(level).append("\" time=\"").
					append(t.toString()).append(
					"\" message=\"").append(HtmlUtil.htmlEncode(message.toString())).append(
					"\"/>\r\n");

		}
		Throwable tempThrowable = this.throwable;
		// Follows getCause until null, writing each throwable and its whole stack as one line, so
		// A caused by B gives two lines, A then B.
		while (tempThrowable != null) {
			StackTraceElement[] stes = tempThrowable.
					getStackTrace();
			returnStr.append("<log level=\"").
					append(level).append("\" time=\"").
					append(t.toString()).append("\" message=\"").
					append(HtmlUtil.htmlEncode(tempThrowable + " at " + Arrays.toString(stes))).append("\"/>\r\n");

			tempThrowable = tempThrowable.getCause();
		}
		return returnStr.toString();

	}

    /**
     * @return the throwable
     */
    public Throwable getThrowable() {
        return throwable;
    }

    /**
     * @param throwable the throwable to set
     */
    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

}
