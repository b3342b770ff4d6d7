/*
 * Converts between Date, epoch milliseconds and date strings, mostly through a SimpleDateFormat
 * fixed to GMT+8. Most string inputs go through strToDate, which expects "yyyy-MM-dd HH:mm:ss" and
 * returns null on empty or unparsable text; callers turn that null into null, an empty string or
 * false. The Calendar and LocalDate helpers use the device's default zone instead. A new formatter
 * is built on every call.
 */
package com.torvaro.comment.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {

    private static final String YYYY_MM_DD = "yyyy-MM-dd";

    private static final String YYYY_MM_DD_H_M_S = "yyyy-MM-dd HH:mm:ss";

    private static final String YYYY_MM_DD_1 = "yyyy/MM/dd";

    private static final String YYYY_MM_DD_2 = "yyyy.MM.dd";

    private static final String H_M = "HH:mm";

    private static final String MM_DD_H_M = "MM-dd HH:mm";

    private static final String MM_DD = "MM-dd";

    public static String getDateStr(Date d) {
        if (d == null) {
            return null;
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(YYYY_MM_DD);
            // GMT+8 is a fixed eight-hour offset with no daylight saving, so the output does not
            // follow the device zone; an instant at 17:00 UTC formats as the next calendar day.
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            String dateStr = sdf.format(d);
            return dateStr;
        }
    }

    /**
     * type is a SimpleDateFormat pattern; an invalid pattern makes the constructor throw
     * IllegalArgumentException, which is not caught here.
     */
    public static String getDateStrType(Date d,String type) {
        if (d == null) {
            return null;
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(type);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            String dateStr = sdf.format(d);
            return dateStr;
        }
    }

    /**
     * Unlike the other Date formatters here, a null date yields an empty string rather than null.
     */
    public static String getDateStr2(Date d) {
        if (d == null) {
            return "";
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(YYYY_MM_DD_2);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            String dateStr = sdf.format(d);
            return dateStr;
        }
    }

    public static String getDateStr1(Date d) {
        if (d == null) {
            return null;
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(YYYY_MM_DD_1);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            String dateStr = sdf.format(d);
            return dateStr;
        }
    }

    /**
     * Uses the device's default time zone, not GMT+8, so near midnight it can disagree with the
     * formatted strings.
     */
    public static int getCourseYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Calendar.MONTH is zero-based: January gives 0 and December 11, unlike getMonthStr, which
     * adds 1.
     */
    public static int getCurrentMonth(){
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MONTH);
    }

    public static int getCurrentDay(){
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DATE);
    }

    /**
     * Shows "yy/MM/dd" when the time is on a different GMT+8 day from now and "HH:mm" when it is
     * today; any exception while formatting is caught and returns an empty string.
     */
    public static String getSpecTimeStr(String courseTime) {
        if (TextUtils.isEmpty(courseTime)) {
            return "";
        }
        try {
            SimpleDateFormat sdf;
            if (!isToday(courseTime)) {
                sdf = new SimpleDateFormat("yy/MM/dd");
            } else {
                sdf = new SimpleDateFormat(H_M);
            }
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            String dateStr = sdf.format(strToDate(courseTime));
            return dateStr;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Parsing is lenient by default, so out-of-range fields roll over (month 13 becomes January of
     * the next year) and text after the seconds is ignored.
     */
    public static Date strToDate(String strDate) {
        if (TextUtils.isEmpty(strDate)) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(YYYY_MM_DD_H_M_S);
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        try {
            return format.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Empty or unparsable input gives null, because getDateStr1 passes the null through.
     */
    public static String getDateStrToStr(String startTime) {
        Date date = strToDate(startTime);
        return getDateStr1(date);
    }

    /**
     * Empty input gives "", but an unparsable string gives null via getDateStrType.
     */
    public static String getDateStrToMDHM(String startTime) {
        if(TextUtils.isEmpty(startTime)){
            return "";
        }
        Date date = strToDate(startTime);
        return getDateStrType(date,MM_DD_H_M);
    }

    public static String getMMDD(String courseTime) {
        if (TextUtils.isEmpty(courseTime)) {
            return "";
        }
        Date date = strToDate(courseTime);
        if (date == null) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(MM_DD);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        String dateStr = sdf.format(date);
        return dateStr;
    }

    /**
     * Empty input also ends at the null check, since strToDate returns null for it.
     */
    public static String getHHMM(String courseTime) {
        Date date = strToDate(courseTime);
        if (date == null) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(H_M);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        String dateStr = sdf.format(date);
        return dateStr;
    }

    /**
     * Empty input gives 0. On a ParseException, date keeps its initial new Date(), so the result
     * is the current time, not 0.
     */
    public static long timeToStamp(String timers, String type) {
        if (TextUtils.isEmpty(timers)) {
            return 0;
        }
        Date date = new Date();
        try {
            SimpleDateFormat format = new SimpleDateFormat(type);
            format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            date = format.parse(timers);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    public static String stampToTime(long timestamps, String type) {
        String timere = "";
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat(type);
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        date = new Date(timestamps);

        timere = format.format(date);
        return timere;
    }

    /**
     * Formatting to whole seconds and parsing back drops the milliseconds: a time 789 ms past a
     * second returns a value ending in 000.
     */
    public static Long currentDateParserLong() {
        SimpleDateFormat sdf = new SimpleDateFormat(YYYY_MM_DD_H_M_S);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        String currentTime = sdf.format(Calendar.getInstance().getTime());
        long timeDate = 0;
        try {
            Date date = sdf.parse(currentTime);
            timeDate = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeDate;
    }

    public static Long dateParserLong(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(YYYY_MM_DD_H_M_S);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        String currentTime = sdf.format(date);
        long timeDate = 0;
        try {
            Date newDate = sdf.parse(currentTime);
            timeDate = newDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeDate;
    }

    /**
     * Returns endTime minus now in milliseconds, with now formatted through the same pattern so
     * both share its precision. With type "yyyy-MM-dd" and endTime the next day, both parse to
     * GMT+8 midnight and the result is 86400000. An unparsable endTime makes timeToStamp return
     * the current time, so the result is near 0.
     */
    public static Long getTimeIntervalLong(String endTime, String type) {
        long result = 0;
        try {
            Date now = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat(type);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            String nowTime = sdf.format(now);
            long DateEn = timeToStamp(endTime, type);
            long DateEnd = timeToStamp(nowTime, type);
            result = (DateEn - DateEnd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Compares only the GMT+8 calendar day of the parsed time and of now.
     */
    public static boolean isToday(String sdate) {
        boolean b = false;
        Date time = strToDate(sdate);
        Date today = new Date();
        if (time != null) {
            SimpleDateFormat format = new SimpleDateFormat(YYYY_MM_DD);
            format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            String timeDate = format.format(time);
            String todayDate = format.format(today);
            if (timeDate.equals(todayDate)) {
                b = true;
            }
        }
        return b;
    }


    /**
     * True only when the start is in the future and fewer than totalTime whole minutes away. A
     * start 29.5 minutes ahead gives sm 29, so totalTime 30 returns true and 29 returns false.
     */
    public static boolean hasBegin(String sdate, int totalTime) {
        Date time = strToDate(sdate);
        if (time == null) {
            return false;
        }
        Date today = new Date();
        long timeLong = time.getTime();
        long nowLong = today.getTime();
        if (timeLong > nowLong) {
            //未开始
            long sm = (timeLong - nowLong) / (60 * 1000);
            if (sm < totalTime) {
                //直播中
                return true;
            }
        }
        return false;
    }

    public static String getCurrentTimeStr() {
        String currentTime = "";
        currentTime = String.valueOf(System.currentTimeMillis());
        return currentTime;
    }

    //距今时长的粗略描述：一天内为"今天"，其后按天、月、年
    public static String getDiffTime(Long startDate) {

        // startDate is in epoch milliseconds; a future start gives a negative count, which also
        // lands on "今天".
        long nowDate = (System.currentTimeMillis() - startDate) / 1000;
        long inner = nowDate;
        if (inner < 60) {
            return "今天";
        }
        inner = inner / 60;
        if (inner < 60) {
            return "今天";
        }
        inner = inner / 60;
        if (inner < 24) {
            return "今天";
        }
        inner = inner / 24;
        if (inner < 30) {
            return inner + "天前";
        }
        // A month is counted as 30 days and a year as 12 such months, using integer division: 45
        // days gives "1月前", and 400 days gives 13 months, then "1 年前".
        inner = inner / 30;
        if (inner < 12) {
            return inner + "月前";
        }
        inner = inner / 12;
        return inner + " 年前";
    }

    /**
     * Calendar.add carries into month and year in the default zone, so adding 1 on a month's last
     * day lands on day 1 of the next month.
     */
    private static Calendar getDayCalendarStr(int day) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, day);
        return c;
    }

    public static int getDayStr(int day) {
        Calendar c = getDayCalendarStr(day);
        return c.get(Calendar.DAY_OF_MONTH);
    }

    public static int getMonthStr(int day) {
        Calendar c = getDayCalendarStr(day);
        return c.get(Calendar.MONTH) + 1;
    }

    public static int getYearStr(int day) {
        Calendar c = getDayCalendarStr(day);
        return c.get(Calendar.YEAR);
    }

    /**
     * Calendar.DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7.
     */
    public static int getWeekStr(int day) {
        Calendar c = getDayCalendarStr(day);
        return c.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Today's date as ISO "yyyy-MM-dd" text in the device's default zone, not GMT+8.
     */
    public static String getCourseDate() {
        LocalDate currentdate = LocalDate.now();
        return currentdate.toString();
    }

    //判断时间after是否在时间before之后
    public static boolean isAfter(long before, long after) {
        // Equal times return false.
        if (after - before > 0) {
            return true;
        }
        return false;
    }


}
