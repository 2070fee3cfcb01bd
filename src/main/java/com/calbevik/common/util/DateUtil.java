/*
 * Captures the JVM default time zone once, at class load, for later date formatting.
 */
package com.calbevik.common.util;

import java.util.TimeZone;

/**
 * 日期处理
 *
 */
public class DateUtil {
    public static final TimeZone defaultTimeZone;

    static {
        defaultTimeZone=TimeZone.getDefault();
        TimeZone.getDefault();
    }
}
