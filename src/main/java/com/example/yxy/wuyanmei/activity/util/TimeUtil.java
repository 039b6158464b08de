/*
 * Turns a date into text relative to the current clock, or into the plain date when the date lies
 * in the future or is 30 or more days old.
 */
package com.example.yxy.wuyanmei.activity.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Relative time text for lists and details: 刚刚, N分钟前, N小时前, N天前, else the date.
 */
public class TimeUtil {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return "";
        }
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < 0) {
            return new SimpleDateFormat("yyyy-MM-dd").format(date);
        }
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            // Integer division truncates: 90 minutes is 5,400,000 ms, one and a half HOUR, so the
            // text shows 1.
            return diff / HOUR + "小时前";
        }
        if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }
}
