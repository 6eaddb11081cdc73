/**
 * Stand-in for CalendarView 3.x (haibin, not served by Maven Central): draws one month (week row from Sunday, six rows of
 * days) with today, the selected day and the marked (scheme) days. A tap selects a day of the shown month
 * (onCalendarSelect with isClick true). scrollToPre/Next/Current/Calendar show another month and select its first day, today
 * or the given day (isClick false), reporting month and year changes.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * A single View that draws one month itself, whereas the library's CalendarView is a layout
 * holding a pager of month views.
 */
public class CalendarView extends View {
    /**
     * Weekday labels are fixed here and the week always starts on Sunday, whereas the library lets
     * the week start on Sunday, Monday or Saturday.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final int curYear, curMonth, curDay;
    private int showYear, showMonth;
    private Calendar selected;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener calendarSelectListener;
    private OnMonthChangeListener monthChangeListener;
    private OnYearChangeListener yearChangeListener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float weekBarHeight;
    private final float itemHeight;
    private final GestureDetector gestureDetector;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        showYear = curYear;
        showMonth = curMonth;
        selected = calendar(curYear, curMonth, curDay);
        weekBarHeight = dp(40);
        itemHeight = dp(56);
        textPaint.setTextAlign(Paint.Align.CENTER);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }
        });
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static Calendar calendar(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    //<editor-fold desc="month arithmetic">
    private static int daysInMonth(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** 0 for Sunday .. 6 for Saturday, of the month's first day. */
    private static int firstWeekday(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }
    //</editor-fold>

    //<editor-fold desc="API">
    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        calendarSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    /** Marks the days found in the map (keyed by Calendar.toString()). */
    public void setSchemeDate(Map<String, Calendar> mSchemeDates) {
        schemes = mSchemeDates == null ? new HashMap<String, Calendar>() : mSchemeDates;
        invalidate();
    }

    public void scrollToPre() {
        if (showMonth == 1) {
            showMonthAndSelect(showYear - 1, 12, 0);
        } else {
            showMonthAndSelect(showYear, showMonth - 1, 0);
        }
    }

    public void scrollToNext() {
        if (showMonth == 12) {
            showMonthAndSelect(showYear + 1, 1, 0);
        } else {
            showMonthAndSelect(showYear, showMonth + 1, 0);
        }
    }

    public void scrollToCurrent() {
        showMonthAndSelect(curYear, curMonth, curDay);
    }

    public void scrollToCalendar(int year, int month, int day) {
        showMonthAndSelect(year, month, day);
    }

    /** Shows the month and selects the day (day 0: today in the current month, else the first day). */
    private void showMonthAndSelect(int year, int month, int day) {
        if (day == 0) {
            day = year == curYear && month == curMonth ? curDay : 1;
        }
        day = Math.max(1, Math.min(day, daysInMonth(year, month)));
        boolean monthChanged = year != showYear || month != showMonth;
        boolean yearChanged = year != showYear;
        showYear = year;
        showMonth = month;
        select(calendar(year, month, day), false);
        if (monthChanged && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
        if (yearChanged && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
    }

    private void select(Calendar calendar, boolean isClick) {
        Calendar scheme = schemes.get(calendar.toString());
        if (scheme != null) {
            calendar.setScheme(scheme.getScheme());
            calendar.setSchemeColor(scheme.getSchemeColor());
        }
        selected = calendar;
        invalidate();
        if (calendarSelectListener != null) {
            calendarSelectListener.onCalendarSelect(calendar, isClick);
        }
    }
    //</editor-fold>

    //<editor-fold desc="drawing and taps">
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (weekBarHeight + itemHeight * 6) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
        float top = getPaddingTop();
        textPaint.setTextSize(dp(14));
        textPaint.setColor(0xFF333333);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], getPaddingLeft() + itemWidth * (i + 0.5f), top + weekBarHeight / 2 + textPaint.getTextSize() / 3, textPaint);
        }
        int first = firstWeekday(showYear, showMonth);
        int days = daysInMonth(showYear, showMonth);
        for (int day = 1; day <= days; day++) {
            int cell = first + day - 1;
            float cx = getPaddingLeft() + itemWidth * (cell % 7 + 0.5f);
            float cy = top + weekBarHeight + itemHeight * (cell / 7 + 0.5f);
            Calendar scheme = schemes.get(calendar(showYear, showMonth, day).toString());
            boolean isSelected = selected != null && selected.getYear() == showYear && selected.getMonth() == showMonth && selected.getDay() == day;
            boolean isToday = showYear == curYear && showMonth == curMonth && day == curDay;
            if (isSelected) {
                fillPaint.setColor(0xFF046CEA);
                canvas.drawCircle(cx, cy, Math.min(itemWidth, itemHeight) / 2 - dp(4), fillPaint);
            }
            if (scheme != null) {
                fillPaint.setColor(scheme.getSchemeColor());
                canvas.drawCircle(cx, cy + dp(14), dp(2.5f), fillPaint);
                if (scheme.getScheme() != null && scheme.getScheme().length() > 0) {
                    textPaint.setTextSize(dp(9));
                    textPaint.setColor(scheme.getSchemeColor());
                    canvas.drawText(scheme.getScheme(), cx + itemWidth / 2 - dp(8), cy - itemHeight / 2 + dp(12), textPaint);
                }
            }
            textPaint.setTextSize(dp(16));
            textPaint.setColor(isSelected ? Color.WHITE : isToday ? 0xFFFF4040 : 0xFF111111);
            canvas.drawText(String.valueOf(day), cx, cy + textPaint.getTextSize() / 3, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only single taps are handled, so swiping never changes the month, unlike the library,
        // where the month pager can be swiped.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void onTap(float x, float y) {
        float itemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
        float gridY = y - getPaddingTop() - weekBarHeight;
        if (gridY < 0 || itemWidth <= 0) {
            return;
        }
        int cell = (int) (gridY / itemHeight) * 7 + (int) ((x - getPaddingLeft()) / itemWidth);
        int day = cell - firstWeekday(showYear, showMonth) + 1;
        // Taps on blank cells outside the shown month do nothing, whereas the library can show
        // days of the neighbouring months and move to that month when one is tapped.
        if (day >= 1 && day <= daysInMonth(showYear, showMonth)) {
            select(calendar(showYear, showMonth, day), true);
        }
    }
    //</editor-fold>

    public interface OnCalendarSelectListener {
        /**
         * This stub never calls this method, whereas the library calls it when a chosen day lies
         * outside the allowed date range.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }
}
