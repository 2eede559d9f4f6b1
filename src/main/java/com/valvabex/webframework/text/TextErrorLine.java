/*
 * Immutable record of one line that failed to import: its position, the property, the raw text and
 * the reason.
 */
package com.valvabex.webframework.text;

/**
 * 导入失败的数据行
 */
public class TextErrorLine {
	private long line;

	private int col;

	private String property;

	private String text;

	private String message;

	public TextErrorLine(long line, int col, String property, String text,
			String message) {
		this.line = line;
		this.col = col;
		this.property = property;
		this.text = text;
		this.message = message;
	}

	public long getLine() {
		return line;
	}

	public int getCol() {
		return col;
	}

	public String getProperty() {
		return property;
	}

	public String getText() {
		return text;
	}

	public String getMessage() {
		return message;
	}

	public String toString() {
		return "line " + line + ", col " + col + " [" + property + "]: "
				+ message + " -- " + text;
	}
}
