/*
 * Formats and converts dates with SimpleDateFormat in the device's default locale. Each method
 * builds a new formatter per call instead of sharing one, so calls from several threads never
 * share formatter state. getAllDayOnWeekOfMonth builds the whole-week grid for a month view.
 */
package com.example.commonlib.httplib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期工具
 */
public class DateUtil {

    /**
     * 把一种格式的日期串转成另一种格式，解析失败时原样返回
     */
    public static String getNewDateString(String date, String oldPattern, String newPattern) {
        // Null gives an empty string rather than the input.
        if (date == null) {
            return "";
        }
        try {
            // Both formatters use the default time zone, so the parsed instant is printed back in
            // the same zone and only the layout changes.
            Date d = new SimpleDateFormat(oldPattern, Locale.getDefault()).parse(date);
            return new SimpleDateFormat(newPattern, Locale.getDefault()).format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 今天前后若干天的日期，days 为负表示之前
     */
    public static String getAgoOrAfterDate(int days, String pattern) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so -1 on the first of a month gives the
        // last day of the month before.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * 毫秒时间戳转日期串
     */
    public static String getDateToString(long milliseconds, String pattern) {
        // Uses the device time zone, unlike getDateToBeijingString, which fixes GMT+8 whatever the
        // device setting is.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(milliseconds));
    }

    /**
     * 毫秒时间戳转北京时间的日期串
     */
    public static String getDateToBeijingString(long milliseconds, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return format.format(new Date(milliseconds));
    }

    /**
     * Date 转日期串
     */
    public static String getDateTimeStamp(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 当前时间按格式输出
     */
    public static String getTimeStampByPattern(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * 年月日填进格式串，如 "%1$s年%2$s月%3$s日"
     */
    public static String getDate(String year, String month, String day, String format) {
        // The arguments fill %1$s, %2$s and %3$s in year, month, day order; a format without these
        // placeholders just ignores them.
        return String.format(format, year, month, day);
    }

    /**
     * 某月（yyyy-MM）日历上显示的所有日期（yyyy-MM-dd），按整周补齐：
     * 从该月 1 号所在周的周日到最后一天所在周的周六，含前后月份的补位日期
     */
    public static List<String> getAllDayOnWeekOfMonth(String yearMonth) {
        List<String> days = new ArrayList<>();
        Date monthDate;
        try {
            // An unparsable yearMonth returns an empty list instead of throwing.
            monthDate = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(yearMonth);
        } catch (ParseException e) {
            e.printStackTrace();
            return days;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar first = Calendar.getInstance();
        first.setTime(monthDate);
        first.set(Calendar.DAY_OF_MONTH, 1);
        Calendar last = (Calendar) first.clone();
        last.set(Calendar.DAY_OF_MONTH, first.getActualMaximum(Calendar.DAY_OF_MONTH));

        Calendar cursor = (Calendar) first.clone();
        // Calendar.SUNDAY is 1, so this moves back DAY_OF_WEEK - 1 days: a month starting on a
        // Wednesday (4) steps back 3 days to the Sunday before. Weeks always start on Sunday,
        // whatever the locale's first day of week is.
        cursor.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - first.get(Calendar.DAY_OF_WEEK));
        Calendar end = (Calendar) last.clone();
        // SATURDAY is 7, so the end moves forward to the Saturday on or after the last day: a last
        // day on a Thursday (5) moves 2 days on.
        end.add(Calendar.DAY_OF_MONTH, Calendar.SATURDAY - last.get(Calendar.DAY_OF_WEEK));
        // The range always spans whole weeks, so the list has 28, 35 or 42 entries; a 31-day month
        // starting on a Saturday gets 6 leading and 5 trailing days, 42 in all.
        while (!cursor.after(end)) {
            days.add(format.format(cursor.getTime()));
            cursor.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }
}
