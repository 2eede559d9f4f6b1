/*
 * Reads year, month, day and hour out of "yyyy-mm-dd hh:mm:ss" strings, either given directly or
 * made from epoch milliseconds by Timestamp.toString in the JVM's default time zone. It also
 * computes the start of the next hour, day, month or year. Those start points are found by
 * formatting, trimming and reparsing strings rather than by calendar arithmetic. The java.sql
 * conversions return the argument itself when it already has the target type.
 */
package com.valvabex.webframework.util;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * 一些与日期有关的辅助方法
 */
public class TimeUtil{

    public static final int HOUR_FLAG=0;

    public static final int DAY_FLAG=1;

    public static final int MONTH_FLAG=2;

    public static final int YEAR_FLAG=3;

    public static final int TOTAL_FLAG=4;

    private final static long ONE_HOUR=3600000L;//1H

    private final static long ONE_DAY=ONE_HOUR*24;//1D


    private final static char DATE_SPLIT_FLAG='-';//日期分割

    private final static char TIME_SPLIT_FLAG=':';//时分秒分割

    private final static String DATE_TIME_SPLIT_FLAG=" ";//日期与时间分割

    private final static char DATE_TIME_SPLIT_CHAR_FLAG=' ';

    /**
     * String.matches needs the whole text to match, so callers first cut off the time part at the
     * first space.
     */
    private final static String DATE_MATCHS="^[0-9]{1,4}-[0-9]{1,2}-[0-9]{1,2}";//匹配日期

    /**
     * A Timestamp made from milliseconds prints at most three fraction digits, such as "2023-07-15
     * 10:20:30.0", so strings from getTimeString always fit this pattern.
     */
    private final static String TIME_MATCHS=DATE_MATCHS+" [0-9]{1,2}:[0-9]{1,2}:[0-9]{1,2}[\\.]{0,1}[0-9]{0,3}";//匹配详细时间

    /**
     * 是否是闰年
     */
    public static boolean isLeapYear(int year){
        // Gregorian rule: 2024 and 2000 are leap years, while 1900 is not.
        return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
    }

    /**
     * 得到年份
     */
    public static int getYear(long ti){
        return getYear(getTimeString(ti));
    }

    /**
     * 得到年份
     * @throws IllegalArgumentException
     */
    public static int getYear(String date){
        if(date==null){
            throw new IllegalArgumentException("null datetime");
        }
        // For "2023-07-15 10:20:30.0", the date part "2023-07-15" is checked and then split on
        // '-', so the year is 2023; getMonth and getDate take the fields at indexes 1 and 2.
        date=date.split(DATE_TIME_SPLIT_FLAG)[0];
        if(!date.matches(DATE_MATCHS)){
            throw new IllegalArgumentException("not such datetime:" + date);
        }
        return Integer.valueOf(date.split(DATE_SPLIT_FLAG+"")[0]);
    }

    /**
     * 得到月份[1-12]
     */
    public static int getMonth(long ti){
        return getMonth(getTimeString(ti));
    }

    /**
     * 得到月份
     * @param date
     * @return
     * @throws IllegalArgumentException
     */
    public static int getMonth(String date){
        if(date==null){
            throw new IllegalArgumentException("null datetime");
        }
        date=date.split(DATE_TIME_SPLIT_FLAG)[0];
        if(!date.matches(DATE_MATCHS)){
            throw new IllegalArgumentException("not such datetime:" + date);
        }
        return Integer.valueOf(date.split(DATE_SPLIT_FLAG+"")[1]);
    }

    /**
     * 得到日期
     */
    public static int getDate(long ti){
        return getDate(getTimeString(ti));
    }

    /**
     * 得到日期
     * @param date
     * @return
     * @throws IllegalArgumentException
     */
    public static int getDate(String date){
        if(date==null){
            throw new IllegalArgumentException("null datetime");
        }
        date=date.split(DATE_TIME_SPLIT_FLAG)[0];
        if(!date.matches(DATE_MATCHS)){
            throw new IllegalArgumentException("not such datetime:" + date);
        }
        return Integer.valueOf(date.split(DATE_SPLIT_FLAG+"")[2]);
    }

    /**
     * 得到小时
     */
    public static int getHour(long ti){
        return getHour(getTimeString(ti));
    }

    /**
     * 得到小时
     * @param time
     * @return
     * @throws IllegalArgumentException
     */
    public static int getHour(String time){
        if(time==null){
            throw new IllegalArgumentException("null datetime");
        }
        if(!time.matches(TIME_MATCHS)){
            throw new IllegalArgumentException("not such datetime:" + time);
        }
        // The hour is the text between the first space and the first colon: "2023-07-15 09:05:00"
        // gives "09", which is 9.
        time=time.substring(time.indexOf(DATE_TIME_SPLIT_CHAR_FLAG)+1);
        return Integer.valueOf(time.substring(0,time.indexOf(TIME_SPLIT_FLAG)));
    }

    /**
     * 格式化成字串
     */
    private static String getTimeString(long ti){
        // Timestamp.toString formats the instant in the default time zone, so every long-based
        // getter depends on that zone.
        Timestamp timestamp=new Timestamp(ti);//sql时间戳
        return timestamp.toString();
    }

    /**
     * 得到java.sql包的Date对象
     * @param date
     * @return
     */
    public static Date getSqlDate(java.util.Date date){
        // An argument that is already a java.sql.Date is returned as the same instance; any other
        // Date is copied by its millisecond value.
        if(date instanceof Date){
            return (Date)date;
        }else{
            return new Date(date.getTime());
        }
    }

    /**
     * 得到java.sql包的Timestamp对象
     * @param date
     * @return
     */
    public static Timestamp getTimestamp(java.util.Date date){
        if(date instanceof Timestamp){
            return (Timestamp)date;
        }else{
            return new Timestamp(date.getTime());
        }
    }

    /**
     * 得到下一小时（时间戳）
     * @param date
     * @return
     */
    public static long getNextHour(long date){
        String time=new Timestamp(date+ONE_HOUR).toString();
        // Adds an hour and then keeps the text up to the first colon. For example 10:20:30 becomes
        // 11:20:30, which is cut to "2023-07-15 11" and then given ":00:00.000".
        time=time.substring(0,time.indexOf(':')) + ":00:00.000";//返回下一小时的格式
        return Timestamp.valueOf(time).getTime();
    }

    /**
     * 得到下一年（时间戳）
     * @param date
     * @return
     */
    public static long getNextYear(long date){
        int year=getYear(new Date(date).toString());
        year++;
        // Yields January 1 at local midnight of the following year.
        return Date.valueOf(year + "-01-01").getTime();
    }

    /**
     * 得到下一天（时间戳）
     * @param date
     * @return
     */
    public static long getNextDay(long date){
        // Goes one day ahead, and Date.toString then drops the time, so reparsing gives local
        // midnight: 2023-07-15 22:00 becomes 2023-07-16 00:00.
        return Date.valueOf(new Date(date+ONE_DAY).toString()).getTime();
    }

    /**
     * 得到下一个月（时间戳）
     * @param date
     * @return
     */
    public static long getNextMonth(long date){
        String sdate=new Date(date).toString();
        int year=getYear(sdate);
        int month=getMonth(sdate);
        // December rolls over to January of the next year. Date.valueOf accepts the unpadded
        // month, as in "2024-1-01".
        if(month==12){
            year++;
            month=1;
        }else{
            month++;
        }
        return Date.valueOf(year + "-" + month + "-01").getTime();
    }
}
