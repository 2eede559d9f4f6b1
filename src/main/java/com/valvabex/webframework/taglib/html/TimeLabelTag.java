/*
 * Looks up a value by name/property/scope and writes it as a time. It reads a Long, a Date or a
 * parsable string, formats the result with timeFormat when that is set, and writes &nbsp; when the
 * value is null.
 */
package com.valvabex.webframework.taglib.html;

import com.valvabex.webframework.taglib.UITag;
import com.valvabex.webframework.util.TagUtil;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.jsp.JspException;

/**
 * <p>Title: 框架组件</p>
 * <p/>
 * <p>Description: 框架组件</p>
 * <p/>
 *
 */
public class TimeLabelTag extends UITag {
    /**
     * One formatter per tag instance, whose pattern is reset by applyPattern on each render that
     * has a timeFormat.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat();
    private String timeFormat;

    public String getTimeFormat() {
        return timeFormat;
    }

    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }

    /**
     * Render the label.
     *
     * @exception JspException if a JSP exception occurs
     */
    public int doBeginTag() throws JspException {
        // Render this element
        TagUtil.write(pageContext, render());
        // The body is never evaluated. The label is complete once doBeginTag returns.
        return (SKIP_BODY);
    }

    protected String render()
            throws JspException {

        StringBuffer sb = new StringBuffer();
        Object o = TagUtil.lookup(pageContext, name, property, scope);
        if (o != null) {
            String s;
            Date d;
            // A Long is read as milliseconds since the epoch, a Date other than a Timestamp by its time.
            if (o instanceof Long) {
                d = new Timestamp(((Long) o).longValue());
            } else if (o instanceof Date && !(o instanceof Timestamp)) {
                d = new Timestamp(((Date) o).getTime());
            } else {
                s = o.toString();
                // A value with no colon is taken as date-only and given a midnight time, so that
                // Timestamp.valueOf, which needs the full date-and-time form, can parse it.
                if (s.indexOf(':') == -1) {
                    s = s + " 00:00:00";
                }
                try {
                    d = Timestamp.valueOf(s);
                } catch (Exception ex) {
                    // Any parse failure is reported with the value as it was looked up, not with
                    // the padded string.
                    throw new JspException("不正确的时间格式:" + o.toString());
                }
            }
            // Without a pattern, Timestamp.toString is used, which includes fractional seconds,
            // such as ".0" for a value built from a Long.
            if (timeFormat != null) {
                dateFormat.applyPattern(timeFormat);
                s = dateFormat.format(d);
            } else {
                s = d.toString();
            }
            sb.append(s);
        } else {
            sb.append("&nbsp;");
        }

        return (sb.toString());

    }

}
