/**
 * Stand-in for Android-PickerView 4.1 (not served by Maven Central): year/month/day/hour/minute/second wheels (those the
 * type switches on) kept inside the range dates; returnData() (or submit) reports the time under the wheels. With a custom
 * layout, the layout is shown instead of the title bar and its WheelViews are used in the order year, month, day, hour,
 * minute, second (wheels it lacks are added below it).
 */
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4, SECOND = 5;

    /** One wheel per field, in the order year, month, day, hour, minute, second. */
    private final WheelView[] wheels = new WheelView[6];
    private final int[] minValues = new int[6];
    private final Calendar startDate;
    private final Calendar endDate;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        startDate = pickerOptions.startDate != null ? pickerOptions.startDate : dateOf(1900, 0, 1);
        endDate = pickerOptions.endDate != null ? pickerOptions.endDate : dateOf(2100, 11, 31);
        List<WheelView> found = new ArrayList<>();
        if (pickerOptions.layoutRes == 0) {
            addTitleBar(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickView = v;
                    returnData();
                    dismiss();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            View custom = LayoutInflater.from(context).inflate(pickerOptions.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            // Takes the custom layout's WheelViews in the order they appear in its view tree and
            // assigns them to the fields by position, unlike the library, which looks its wheels
            // up by their ids inside the layout.
            findWheels(custom, found);
            if (pickerOptions.customListener != null) {
                pickerOptions.customListener.customLayout(custom);
            }
        }
        LinearLayout row = null;
        for (int i = 0, next = 0; i < 6; i++) {
            if (found.size() >= 6) {
                wheels[i] = found.get(i);
            } else if (pickerOptions.type[i] && next < found.size()) {
                wheels[i] = found.get(next++);
            } else {
                wheels[i] = new WheelView(context);
                if (pickerOptions.type[i]) {
                    if (row == null) {
                        row = new LinearLayout(context);
                        row.setOrientation(LinearLayout.HORIZONTAL);
                        contentContainer.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    }
                    row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                }
            }
            styleWheel(wheels[i]);
            wheels[i].setLabel(pickerOptions.labels[i]);
            wheels[i].setTextXOffset(pickerOptions.xOffset[i]);
            wheels[i].setVisibility(pickerOptions.type[i] ? View.VISIBLE : View.GONE);
        }
        wheels[YEAR].setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                setTime(getCalendar());
            }
        });
        wheels[MONTH].setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                setTime(getCalendar());
            }
        });
        setDate(pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance());
    }

    private static Calendar dateOf(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return calendar;
    }

    private static void findWheels(View view, List<WheelView> out) {
        if (view instanceof WheelView) {
            out.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findWheels(group.getChildAt(i), out);
            }
        }
    }

    /** Shows this time on the wheels (kept inside the range). */
    public void setDate(Calendar date) {
        setTime(date);
    }

    private void setTime(Calendar date) {
        Calendar c = (Calendar) date.clone();
        if (c.before(startDate)) {
            c = (Calendar) startDate.clone();
        } else if (c.after(endDate)) {
            c = (Calendar) endDate.clone();
        }
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int startYear = startDate.get(Calendar.YEAR), endYear = endDate.get(Calendar.YEAR);
        int startMonth = startDate.get(Calendar.MONTH) + 1, endMonth = endDate.get(Calendar.MONTH) + 1;
        int minMonth = year == startYear ? startMonth : 1;
        int maxMonth = year == endYear ? endMonth : 12;
        int minDay = year == startYear && month == startMonth ? startDate.get(Calendar.DAY_OF_MONTH) : 1;
        int maxDay = year == endYear && month == endMonth ? endDate.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        fill(YEAR, startYear, endYear, year);
        fill(MONTH, minMonth, maxMonth, month);
        fill(DAY, minDay, maxDay, c.get(Calendar.DAY_OF_MONTH));
        fill(HOUR, 0, 23, c.get(Calendar.HOUR_OF_DAY));
        fill(MINUTE, 0, 59, c.get(Calendar.MINUTE));
        fill(SECOND, 0, 59, c.get(Calendar.SECOND));
    }

    private void fill(int field, int min, int max, int value) {
        minValues[field] = min;
        wheels[field].setAdapter(new NumericWheelAdapter(min, max));
        wheels[field].setCurrentItem(Math.max(0, Math.min(value, max) - min));
    }

    /** The time under the wheels (the day is kept within the chosen month). */
    private Calendar getCalendar() {
        int year = minValues[YEAR] + wheels[YEAR].getCurrentItem();
        int month = minValues[MONTH] + wheels[MONTH].getCurrentItem();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int day = Math.min(minValues[DAY] + wheels[DAY].getCurrentItem(), c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(year, month - 1, day, minValues[HOUR] + wheels[HOUR].getCurrentItem(),
                minValues[MINUTE] + wheels[MINUTE].getCurrentItem(), minValues[SECOND] + wheels[SECOND].getCurrentItem());
        return c;
    }

    /** Reports the time under the wheels to the select listener. */
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Date date = getCalendar().getTime();
            mPickerOptions.timeSelectListener.onTimeSelect(date, clickView);
        }
    }
}
