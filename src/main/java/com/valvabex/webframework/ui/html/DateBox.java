/*
 * DateTime fixed to the date mode that is passed to its onfocus picker call.
 */
package com.valvabex.webframework.ui.html;

public class DateBox extends DateTime {
    public DateBox() {
        setType("date");
    }
}
