/*
 * Column that shows a row value as a timestamp, formatted with timeFormat when one is set.
 */
package com.valvabex.webframework.taglib.ctrl;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.jsp.JspException;

public class TimeColumnTag extends DataColumnTag {
	/**
	 * The pattern is applied on each call before formatting, so this shared formatter uses the
	 * current timeFormat.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat();
	private String timeFormat;
	
	public String getTimeFormat() {
		return timeFormat;
	}

	public void setTimeFormat(String timeFormat) {
		this.timeFormat = timeFormat;
	}

	protected void renderValue(Object data, Object row, StringBuffer html) throws JspException {
		Date date;
		// A Long is taken as milliseconds since the epoch. Any other value must read as yyyy-mm-dd
		// hh:mm:ss, and a value with no colon gets midnight appended so that a bare date parses.
		// Timestamp.valueOf throws on any other text.
		if(data instanceof Long){
			date = new Timestamp((Long)data);
		}else{
			String value = data.toString();
			if(value.indexOf(':')==-1){
				value += " 00:00:00";
			}
			date = Timestamp.valueOf(value);
		}
		String value;
		if(timeFormat!=null){
			dateFormat.applyPattern(timeFormat);
			value = dateFormat.format(date);
		}else{
			value = date.toString();
		}
		html.append(formatValue(value));
	}

}
