package com.torvaro.comment.utils;

import java.util.Locale;

/**
 * Durations in milliseconds as text.
 */
public class TimeUtils {

    /**
     * 65000 -> "01:05"; an hour or more -> "01:01:05".
     */
    public static String formatMs(long ms) {
        long s = Math.max(ms, 0) / 1000;
        if (s >= 3600) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
        }
        return String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60);
    }

    /**
     * 65000 -> "01分05秒"; an hour or more -> "1小时01分05秒".
     */
    public static String formatMsStr(long ms) {
        long s = Math.max(ms, 0) / 1000;
        if (s >= 3600) {
            return String.format(Locale.CHINA, "%d小时%02d分%02d秒", s / 3600, s / 60 % 60, s % 60);
        }
        return String.format(Locale.CHINA, "%02d分%02d秒", s / 60, s % 60);
    }

    /**
     * Time left to the minute: 86340000 -> "23小时59分钟" (eight characters under 100 hours, which
     * OrderDetailsActivity colours by position).
     */
    public static String formatMsStrEnd(long ms) {
        long m = Math.max(ms, 0) / 60000;
        return String.format(Locale.CHINA, "%02d小时%02d分钟", m / 60, m % 60);
    }
}
