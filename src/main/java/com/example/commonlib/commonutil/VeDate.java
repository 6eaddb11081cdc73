/*
 * Converts between second-based timestamps, Date objects and formatted strings. String timestamps
 * go through fromSeconds, which multiplies by 1000 because Date counts milliseconds. The
 * string-input getters echo their input back when it is not a number, while the long-input ones
 * always format. Parsers return 0 or null on failure, and the month helpers build on getTime's
 * millisecond result. Each call creates its own SimpleDateFormat in the default locale and time
 * zone.
 */
package com.example.commonlib.commonutil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化和时间戳（秒）转换
 */
public class VeDate {

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 秒级时间戳字符串转 Date；不是数字时返回 null
     */
    private static Date fromSeconds(String seconds) {
        if (seconds == null) {
            return null;
        }
        try {
            // trim accepts surrounding spaces such as " 1700000000 "; parseLong rejects decimals
            // like "1.5", which the getters then return unchanged.
            return new Date(Long.parseLong(seconds.trim()) * 1000L);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 秒级时间戳转 yyyy-MM-dd HH:mm:ss；不是时间戳时原样返回
     */
    public static String getStrTime(String seconds) {
        Date date = fromSeconds(seconds);
        // Example: "abc" comes back as "abc", and null comes back as null.
        return date == null ? seconds : format(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 秒级时间戳转 yyyy-MM-dd HH:mm；不是时间戳时原样返回
     */
    public static String getStrTime2(String seconds) {
        Date date = fromSeconds(seconds);
        return date == null ? seconds : format(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * 秒级时间戳转 yyyy年MM月dd日；不是时间戳时原样返回
     */
    public static String getStrChainYear(String seconds) {
        Date date = fromSeconds(seconds);
        return date == null ? seconds : format(date, "yyyy年MM月dd日");
    }

    /**
     * 秒级时间戳转 yyyy-MM-dd
     */
    public static String stampToDate2(long seconds) {
        // Multiplying by 1000L keeps the product in long arithmetic, so large second counts do not
        // overflow int; 0 maps to the epoch in the default time zone.
        return format(new Date(seconds * 1000L), "yyyy-MM-dd");
    }

    /**
     * 秒级时间戳转 yyyy-MM-dd HH:mm
     */
    public static String stampToDate3(long seconds) {
        return format(new Date(seconds * 1000L), "yyyy-MM-dd HH:mm");
    }

    /**
     * Date 转 yyyy-MM-dd
     */
    public static String getTime(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    /**
     * 按 pattern 解析时间，返回毫秒；解析失败返回 0
     */
    public static long getTime(String time, String pattern) {
        if (time == null) {
            // Null yields 0, the same value as a parse failure, which callers cannot tell apart
            // from the epoch.
            return 0;
        }
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range month such as 13 rolls
            // into the next year instead of failing.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm
     */
    public static String getStringDateShortmm() {
        return format(new Date(), "yyyy-MM-dd HH:mm");
    }

    /**
     * yyyy-MM-dd HH:mm:ss 转 Date；解析失败返回 null
     */
    public static Date strToDateLong(String strDate) {
        if (strDate == null) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(strDate);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Date 转 MM-dd
     */
    public static String dateToStrLong2(Date date) {
        return date == null ? "" : format(date, "MM-dd");
    }

    /**
     * Date 转 HH:mm
     */
    public static String dateToStrLong3(Date date) {
        return date == null ? "" : format(date, "HH:mm");
    }

    /**
     * Date 转 yyyy-MM-dd HH:mm
     */
    public static String dateToStrLong4(Date date) {
        return date == null ? "" : format(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * Date 转 yyyy-MM
     */
    public static String dateToStrYM(Date date) {
        return date == null ? "" : format(date, "yyyy-MM");
    }

    /**
     * yyyy-MM-dd 所在月的第一天 yyyy-MM-dd
     */
    public static String getMonthBegin(String date) {
        Calendar calendar = Calendar.getInstance();
        // An unparseable date yields 0 ms, so the result is the first day of the month holding the
        // epoch instant in the default time zone.
        calendar.setTimeInMillis(getTime(date, "yyyy-MM-dd"));
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return format(calendar.getTime(), "yyyy-MM-dd");
    }

    /**
     * yyyy-MM-dd 所在月的最后一天 yyyy-MM-dd
     */
    public static String getEndDateOfMonth(String date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getTime(date, "yyyy-MM-dd"));
        // getActualMaximum follows month length and leap years: February gives 29 in a leap year
        // and 28 otherwise.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(calendar.getTime(), "yyyy-MM-dd");
    }
}
