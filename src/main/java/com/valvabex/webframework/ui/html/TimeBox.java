/*
 * Time input built on DateTime; the constructor sets type time.
 */
package com.valvabex.webframework.ui.html;

/**
 * 时间框
 */
public class TimeBox extends DateTime {
	
    public TimeBox() {
        setType("time");
    }
}
