/*
 * Formats the current date, shifts a parsed date by one day, month or year, and finds the week
 * that contains a date. Every path parses through the private parse and formats through format.
 * Each call builds its own SimpleDateFormat in the default locale, so no formatter is shared
 * between threads. Unparseable input is logged and replaced by the current time, so callers get a
 * result based on today rather than an exception.
 */
package com.example.commonlib.commonutil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class TimeUtil {

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    private static Date parse(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            MLog.e("TimeUtil", "parse " + date + " with " + pattern + ": " + e);
            // Because of this fallback, a bad input string yields a result relative to now: the
            // previous day of "abc" is yesterday.
            return new Date();
        }
    }

    /**
     * 当前日期 yyyy-MM-dd
     */
    public static String getNowDateShort() {
        return format(new Date(), "yyyy-MM-dd");
    }

    /**
     * 当前日期 yyyy年MM月dd日
     */
    public static String getCurrentDate() {
        return format(new Date(), "yyyy年MM月dd日");
    }

    /**
     * 当前年份，如 "2024"
     */
    public static String getNowYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    /**
     * 当前月份，如 "5"
     */
    public static String getNowMonth() {
        // Calendar.MONTH is zero-based, so adding 1 gives 1 for January and 12 for December.
        return String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    /**
     * 某天（yyyy-MM-dd）所在周的第一天和最后一天，格式 yyyyMMdd-yyyyMMdd
     *
     * @param mondayFirst true：周一到周日；false：周日到周六
     */
    public static String getFirstAndLastOfWeek(String dateStr, boolean mondayFirst) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parse(dateStr, "yyyy-MM-dd"));
        int firstDay = mondayFirst ? Calendar.MONDAY : Calendar.SUNDAY;
        // Offset is the number of days back to the week's first day. A Sunday has DAY_OF_WEEK 1;
        // with mondayFirst, 1 - 2 = -1, plus 7 gives 6, so the week starts six days earlier on
        // Monday.
        int offset = calendar.get(Calendar.DAY_OF_WEEK) - firstDay;
        if (offset < 0) {
            offset += 7;
        }
        calendar.add(Calendar.DAY_OF_MONTH, -offset);
        String first = format(calendar.getTime(), "yyyyMMdd");
        // Last day is the first day plus six; Calendar.add carries across month and year
        // boundaries, so a week may span two months.
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        String last = format(calendar.getTime(), "yyyyMMdd");
        return first + "-" + last;
    }

    /**
     * 前一天 / 后一天
     *
     * @param date      日期
     * @param inFormat  date 的格式
     * @param outFormat 返回的格式
     * @param isNext    true 后一天，false 前一天
     */
    public static String getPreOrNextDay(String date, String inFormat, String outFormat, boolean isNext) {
        return shift(date, inFormat, outFormat, Calendar.DAY_OF_MONTH, isNext);
    }

    /**
     * 前一月 / 后一月
     */
    public static String getPreOrNextMonth(String date, String inFormat, String outFormat, boolean isNext) {
        return shift(date, inFormat, outFormat, Calendar.MONTH, isNext);
    }

    /**
     * 前一年 / 后一年
     */
    public static String getPreOrNextYear(String date, String inFormat, String outFormat, boolean isNext) {
        return shift(date, inFormat, outFormat, Calendar.YEAR, isNext);
    }

    private static String shift(String date, String inFormat, String outFormat, int field, boolean isNext) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parse(date, inFormat));
        // Calendar.add clamps overflowing days: the 31st of January shifted forward one month
        // becomes the last day of February.
        calendar.add(field, isNext ? 1 : -1);
        return format(calendar.getTime(), outFormat);
    }
}
