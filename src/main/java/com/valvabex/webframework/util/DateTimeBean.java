/*
 * Holds a point in time split into year, month, day-of-month and hour, plus epoch milliseconds.
 * Every valueOf overload first builds a Timestamp and then delegates to the constructor, which
 * parses the timestamp's text form with TimeUtil helpers.
 */
package com.valvabex.webframework.util;

import java.sql.Timestamp;
import java.util.Date;

public class DateTimeBean {   
    private int year;   
    private int month;   
    private int date;   
    private int hour;
    private long time;
    
    
    public DateTimeBean(Timestamp ts){
    	// Timestamp.toString formats in the JVM default time zone, so the split fields follow that
    	// zone while time does not.
    	String dateStr=ts.toString();
    	date=TimeUtil.getDate(dateStr);
    	year=TimeUtil.getYear(dateStr);
    	month=TimeUtil.getMonth(dateStr);
    	hour=TimeUtil.getHour(dateStr);
    	time=ts.getTime();
    }
    
    public static DateTimeBean valueOf(String str){
    	// Timestamp.valueOf accepts only the yyyy-mm-dd hh:mm:ss[.f...] format and throws
    	// IllegalArgumentException otherwise.
    	Timestamp ts=Timestamp.valueOf(str);
    	return new DateTimeBean(ts);
    }
    
    public static DateTimeBean valueOf(long time){
    	Timestamp ts=new Timestamp(time);
    	return new DateTimeBean(ts);
    }
    
    public static DateTimeBean valueOf(Date date){
    	// Only the millisecond value of the Date is carried over.
    	Timestamp ts=new Timestamp(date.getTime());
    	return new DateTimeBean(ts);
    }
    
    public static DateTimeBean valueOf(Timestamp ts){
    	return new DateTimeBean(ts);
    }

    public int getDate() {   
        return date;   
    }
    
    public int getHour() {
        return hour;
    }    
    public int getMonth() {   
        return month;   
    }   
    
    public long getTime() {   
        return time;   
    }   
    
    public int getYear() {   
        return year;   
    }
}
