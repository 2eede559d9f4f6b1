/*
 * Renders a date picker as an HTML table with up to four rows: year, month, day and hour. Each row
 * holds links that call the page script $vs with a rebuilt timestamp and a level digit. render
 * looks up the current date and a "method" level, parses the date into a DateTimeBean, and passes
 * both to the four row renderers in that order. The method level decides which rows highlight
 * their current value. Two hidden inputs carry the looked-up date and method values back with the
 * form.
 */
package com.valvabex.webframework.taglib.html;

import com.valvabex.webframework.taglib.UITag;
import com.valvabex.webframework.util.Convert;
import com.valvabex.webframework.util.DateTimeBean;
import com.valvabex.webframework.util.TagUtil;
import com.valvabex.webframework.util.TimeUtil;

import java.sql.Timestamp;

import javax.servlet.jsp.JspException;

import org.apache.struts.util.ResponseUtils;

public class DateBarTag extends UITag {
	private boolean showYear = true;
	private boolean showMonth = true;
	private boolean showDate = true;
	private boolean showHour = true;
	private String labelYear = "Year";
	private String labelMonth = "Month";
	private String labelDate = "Date";
	private String labelHour = "Hour";
	/**
	 * Days per month, indexed by month minus one. February holds 0 and is resolved in renderDate
	 * from the leap-year test.
	 */
	private final int[] maxday = { 31, 0, 31, 30, 31, 30, 31, 31, 30, 31, 30,
			31 };

	public String getLabelDate() {
		return labelDate;
	}

	public void setLabelDate(String labelDate) {
		this.labelDate = labelDate;
	}

	public String getLabelHour() {
		return labelHour;
	}

	public void setLabelHour(String labelHour) {
		this.labelHour = labelHour;
	}

	public String getLabelMonth() {
		return labelMonth;
	}

	public void setLabelMonth(String labelMonth) {
		this.labelMonth = labelMonth;
	}

	public String getLabelYear() {
		return labelYear;
	}

	public void setLabelYear(String labelYear) {
		this.labelYear = labelYear;
	}

	public boolean isShowHour() {
		return showHour;
	}

	public void setShowHour(boolean showHour) {
		this.showHour = showHour;
	}

	private String color = "#FF0000";
	private String methodProperty;

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getMethodProperty() {
		return methodProperty;
	}

	public void setMethodProperty(String methodProperty) {
		this.methodProperty = methodProperty;
	}

	public boolean isShowDate() {
		return showDate;
	}

	public void setShowDate(boolean showDate) {
		this.showDate = showDate;
	}

	public boolean isShowMonth() {
		return showMonth;
	}

	public void setShowMonth(boolean showMonth) {
		this.showMonth = showMonth;
	}

	public boolean isShowYear() {
		return showYear;
	}

	public void setShowYear(boolean showYear) {
		this.showYear = showYear;
	}

	/**
	 * Writes the whole widget at once and skips the body, so any content between the tags is
	 * ignored.
	 */
	public int doBeginTag() throws JspException {
		TagUtil.write(pageContext, render());
		return SKIP_BODY;
	}

	/**
	 * Draws a previous/next pair of arrows around the current year instead of a list. Each arrow
	 * sends January 1st of the adjacent year with level 3. For example, from 2023 the left arrow
	 * sends "2022-01-01 00:00:00$3".
	 */
	public void renderYear(StringBuffer sb, DateTimeBean dtb, int method) {
		if (showYear) {
			renderColumnBegin(sb, labelYear);
			sb
					.append("<table border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n")
					.append("<tr>\n").append(
							"<td align=\"right\"><img src=\"").append(
							TagUtil.urlFormat(pageContext,
									"/scripts/web/date/images/b_l.gif"))
							.append("\" onclick=\"").append("$vs('").append(
									property).append("$").append(
									methodProperty).append("','").append(
									dtb.getYear() - 1).append("-01-01 00:00:00$")
							.append(3).append("',true)").append(
									"\" style=\"cursor:pointer\" width=\"4\" height=\"8\"></td>")
							.append("<td width=\"50\" align=\"center\"");
			// The year is highlighted for every method below 4. Smaller method values highlight
			// more rows: 3 marks the year only, 2 adds the month, 1 adds the day, and 0 or less
			// marks all four. A method of 4 or more highlights nothing.
			if (method < 4) {
				sb.append(" style=\"color:").append(color).append("\"");
			}
			sb.append(">").append(dtb.getYear())
					.append("</td>").append("<td><img src=\"").append(
							TagUtil.urlFormat(pageContext,
									"/scripts/web/date/images/b_r.gif"))
							.append("\" onclick=\"").append("$vs('").append(
									property).append("$").append(
									methodProperty).append("','").append(
									dtb.getYear() + 1)
							.append("-01-01 00:00:00$").append(3)
							.append("',true)").append(
									"\" style=\"cursor:pointer\" width=\"4\" height=\"8\"></td>")
							.append("</tr>\n").append("</table>\n");
			renderColumnEnd(sb);
		}
	}

	public void renderMonth(StringBuffer sb, DateTimeBean dtb, int method) {
		if (showMonth) {
			renderColumnBegin(sb, labelMonth);
			boolean selected = (method <= 2);
			for (int i = 1; i <= 12; i++) {
				renderItem(sb, dtb, i, 2, selected
						&& (i == dtb.getMonth()));
			}
			renderColumnEnd(sb);
		}
	}

	public void renderDate(StringBuffer sb, DateTimeBean dtb, int method) {
		if (showDate) {
			// getMonth is used directly as a 1-based index, so a month outside 1..12 throws here.
			// For February 2024, maxday[1] is 0, isLeapYear gives true, and the row lists days 1
			// to 29.
			int maxc = maxday[dtb.getMonth() - 1];
			if (maxc == 0) {
				maxc = TimeUtil.isLeapYear(dtb.getYear()) ? 29 : 28;
			}
			renderColumnBegin(sb, labelDate);
			boolean selected = (method <= 1);
			for (int i = 1; i <= maxc; i++) {
				renderItem(sb, dtb, i, 1, selected
						&& (i == dtb.getDate()));
			}
			renderColumnEnd(sb);
		}
	}

	/**
	 * Hours run 0..23, and the current hour is highlighted only when method is 0 or less.
	 */
	public void renderHour(StringBuffer sb, DateTimeBean dtb, int method) {
		if (showHour) {
			renderColumnBegin(sb, labelHour);
			boolean selected = (method <= 0);
			for (int i = 0; i < 24; i++) {
				renderItem(sb, dtb, i, 0, selected
						&& (i == dtb.getHour()));
			}
			renderColumnEnd(sb);
		}
	}

	public void renderColumnBegin(StringBuffer sb, String label) {
		sb.append("<tr><td width=\"10%\" align=\"right\">").append(label)
				.append(":</td><td width=\"90%\">");
	}

	public void renderColumnEnd(StringBuffer sb) {
		sb.append("</td></tr>\n");
	}

	// zindex: 3 = year, 2 = month, 1 = date, 0 = hour
	public void renderItem(StringBuffer sb, DateTimeBean dtb, int item,
			int zindex, boolean selected) {
		sb.append("<a href=\"javascript:$vs('").append(property).append("$")
				.append(methodProperty).append("','");
		if (3 == zindex) {
			sb.append(item);
		} else {
			sb.append(dtb.getYear());
		}
		sb.append("-");
		if (2 == zindex) {
			sb.append(item);
		} else {
			sb.append(dtb.getMonth());
		}
		sb.append("-");
		if (1 == zindex) {
			sb.append(item);
		} else {
			sb.append(dtb.getDate());
		}
		sb.append(" ");
		if (0 == zindex) {
			sb.append(item);
		} else {
			// Every column except the hour column resets the hour to 00.
			sb.append("00");
		}
		sb.append(":00:00");

		sb.append("$").append(zindex).append("',true)\"");
		if (selected) {
			sb.append(" style=\"color:").append(color).append("\"");
		}
		sb.append(">").append(item).append("</a> ");
	}

	/**
	 * The value is passed through ResponseUtils.filter so HTML-special characters in it are
	 * escaped inside the attribute.
	 */
	private void renderHidden(StringBuffer sb, String hiddenName, Object value) {
		sb.append("<input type=\"hidden\" name=\"").append(hiddenName).append(
				"\" value=\"").append(ResponseUtils.filter(String.valueOf(value)))
				.append("\"/>\n");
	}

	/**
	 * When no date is found under name/property, the current time is used. The widget then opens
	 * on now, and that value is also what the hidden field carries.
	 */
	public String render() throws JspException {
		StringBuffer sb = new StringBuffer();
		Object date = TagUtil.lookup(pageContext, name, this.property,
				this.scope);
		if (date == null) {
			date = new Timestamp(System.currentTimeMillis());
		}
		Object method = TagUtil.lookup(pageContext, name, this.methodProperty,
				this.scope);
		int am = Convert.toInt(method);

		// Parsing goes through toString, so the looked-up object's text form must be something
		// DateTimeBean.valueOf accepts. A Timestamp prints as yyyy-mm-dd hh:mm:ss.fffffffff.
		DateTimeBean dtb = DateTimeBean.valueOf(date.toString());
		sb.append("<table width=\"100%\">");
		renderYear(sb, dtb, am);
		renderMonth(sb, dtb, am);
		renderDate(sb, dtb, am);
		renderHour(sb, dtb, am);
		sb.append("</table>");
		// The hidden inputs are named after property and methodProperty, the same pair that each
		// $vs call receives as "property$methodProperty".
		renderHidden(sb, property, date);
		renderHidden(sb, methodProperty, method);
		return sb.toString();
	}
}
