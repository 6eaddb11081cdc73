/*
 * Wraps the pickerview library's bottom wheel pickers behind a few preset calls. Each date preset
 * builds its visible-field flags and Calendar range, then goes through one show method, which
 * stores the new picker in timePickerView and shows it. Picks are routed through deliver to
 * whichever listener fits. Year-month presets swap in a custom layout whose confirm and all
 * buttons act on timePickerView when clicked. Listeners are plain fields read only when a pick
 * happens, so they may be set before or after showing.
 */
package com.example.commonlib.widget.multandmanager;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.commonlib.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日期 / 条件选择（底部滚轮）。
 * 日期选择回调 OnTimeSelectListener；年月选择带“全部”按钮，回调 OnTimeSelectListener2；条件选择回调 OnConditionSelectListener。
 */
public class DateSelectManager {

    /**
     * 最近一次显示的时间选择器
     */
    public TimePickerView timePickerView;

    /**
     * Each listener may be null; deliver and the click handlers check before calling.
     */
    private OnTimeSelectListener onTimeSelectListener;
    private OnTimeSelectListener2 onTimeSelectListener2;
    private OnConditionSelectListener onConditionSelectListener;

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    /**
     * 年月选择：选了某月，或点了“全部”
     */
    public interface OnTimeSelectListener2 {
        void onTimeSelect(Date date, View v);

        void onSelectAll();
    }

    public interface OnConditionSelectListener {
        /**
         * @param text     选中的文字
         * @param position 选中项的位置
         */
        void onConditionSelect(String text, int position);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.onTimeSelectListener = listener;
    }

    public void setOnTimeSelectListener2(OnTimeSelectListener2 listener) {
        this.onTimeSelectListener2 = listener;
    }

    public void setOncConditionSelectListener(OnConditionSelectListener listener) {
        this.onConditionSelectListener = listener;
    }

    // ---------------------------------------------------------------- 日期

    /**
     * 年月日（1900 年至今），如生日
     */
    public void showTimePickerView(Activity activity) {
        Calendar start = Calendar.getInstance();
        // January 1, 1900, since month 0 is January in Calendar; the time of day stays that of
        // now.
        start.set(1900, 0, 1);
        // The type flags are year, month, day, hour, minute, second in that order; the selected
        // date and the range end are both now.
        show(activity, new boolean[]{true, true, true, false, false, false}, Calendar.getInstance(), start,
                Calendar.getInstance(), false);
    }

    /**
     * 年月日时分（可选秒），从现在起十年内
     */
    public void showTimeHMPickerView(Activity activity, boolean showSecond) {
        Calendar end = Calendar.getInstance();
        // The range runs from now to the same moment ten years later, so past times cannot be
        // picked.
        end.add(Calendar.YEAR, 10);
        show(activity, new boolean[]{true, true, true, true, true, showSecond}, Calendar.getInstance(),
                Calendar.getInstance(), end, false);
    }

    /**
     * 可定制的时间选择
     *
     * @param selectedTime 默认选中的时间（毫秒，0 为现在）
     * @param startTime    最早可选（毫秒）
     * @param endTime      最晚可选（毫秒）
     * @param year ...     依次为是否显示 年、月、日、时、分、秒
     */
    public void showTimeHMPickerView(Activity activity, String title, String cancelText, String submitText,
                                     int titleColor, long selectedTime, long startTime, long endTime,
                                     boolean year, boolean month, boolean day, boolean hour, boolean minute,
                                     boolean second) {
        Calendar selected = Calendar.getInstance();
        // Zero or a negative value keeps the default of now; any positive value is used as epoch
        // milliseconds.
        if (selectedTime > 0) {
            selected.setTimeInMillis(selectedTime);
        }
        Calendar start = Calendar.getInstance();
        // Start and end are taken as given, so 0 means the epoch.
        start.setTimeInMillis(startTime);
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(endTime);
        show(activity, new boolean[]{year, month, day, hour, minute, second}, selected, start, end, false,
                title, cancelText, submitText, titleColor);
    }

    /**
     * 年月（2015 年至今），带“全部”
     */
    public void showTimeYHPickerView(Activity activity) {
        Calendar start = Calendar.getInstance();
        // The year-month range runs from January 2015 to now.
        start.set(2015, 0, 1);
        show(activity, new boolean[]{true, true, false, false, false, false}, Calendar.getInstance(), start,
                Calendar.getInstance(), true);
    }

    /**
     * 年月（startTime 所在月至今），带“全部”
     */
    public void showTimeYearMonthFromSelectDate(Activity activity, long startTime) {
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(startTime);
        // Same as showTimeYHPickerView, except the range begins at startTime; with the day wheel
        // hidden, only its year and month matter.
        show(activity, new boolean[]{true, true, false, false, false, false}, Calendar.getInstance(), start,
                Calendar.getInstance(), true);
    }

    private void show(Activity activity, boolean[] type, Calendar selected, Calendar start, Calendar end,
                      final boolean yearMonth) {
        // A null title leaves the library's default title and button texts in place.
        show(activity, type, selected, start, end, yearMonth, null, null, null, 0);
    }

    private void show(Activity activity, boolean[] type, Calendar selected, Calendar start, Calendar end,
                      final boolean yearMonth, String title, String cancelText, String submitText, int titleColor) {
        TimePickerBuilder builder = new TimePickerBuilder(activity, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The yearMonth flag is captured here, so deliver can choose the listener for this
                // picker.
                deliver(date, v, yearMonth);
            }
        }).setType(type)
                .setDate(selected)
                .setRangDate(start, end)
                .setLabel("年", "月", "日", "时", "分", "秒");
        // Cancel text, submit text and title colour are applied only together with a title.
        if (title != null) {
            builder.setTitleText(title).setCancelText(cancelText).setSubmitText(submitText).setTitleColor(titleColor);
        }
        if (yearMonth) {
            // The custom layout must contain tv_finish and tv_cancel; the cancel view is
            // relabelled as the all button.
            builder.setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    TextView tvFinish = v.findViewById(R.id.tv_finish);
                    TextView tvAll = v.findViewById(R.id.tv_cancel);
                    tvAll.setText("全部");
                    tvFinish.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // returnData pushes the current wheel value to the select callback
                            // above, which reaches deliver, and then the sheet is closed.
                            timePickerView.returnData();
                            timePickerView.dismiss();
                        }
                    });
                    tvAll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The all button closes without returning data, so only onSelectAll
                            // runs, and only on the year-month listener.
                            timePickerView.dismiss();
                            if (onTimeSelectListener2 != null) {
                                onTimeSelectListener2.onSelectAll();
                            }
                        }
                    });
                }
            });
        }
        // Stored before show, so the custom buttons, which read this field when clicked, have a
        // picker to act on.
        timePickerView = builder.build();
        timePickerView.show();
    }

    /**
     * 年月选择优先回调 OnTimeSelectListener2，其它优先回调 OnTimeSelectListener
     */
    private void deliver(Date date, View v, boolean yearMonth) {
        // For a year-month pick with only OnTimeSelectListener set, the second branch serves it;
        // for a full date pick with only OnTimeSelectListener2 set, the last branch does; with
        // neither set, the pick is dropped.
        if (yearMonth && onTimeSelectListener2 != null) {
            onTimeSelectListener2.onTimeSelect(date, v);
        } else if (onTimeSelectListener != null) {
            onTimeSelectListener.onTimeSelect(date, v);
        } else if (onTimeSelectListener2 != null) {
            onTimeSelectListener2.onTimeSelect(date, v);
        }
    }

    // ---------------------------------------------------------------- 条件

    /**
     * 从列表中选一项
     */
    public void showPickerView(Activity activity, final List<String> items) {
        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The index is checked against the list size before use, so a position outside the
                // list is ignored instead of throwing.
                if (onConditionSelectListener != null && options1 >= 0 && options1 < items.size()) {
                    onConditionSelectListener.onConditionSelect(items.get(options1), options1);
                }
            }
        }).build();
        // The picker shows one wheel of the list's strings; options2 and options3 in the callback
        // go unused.
        pickerView.setPicker(items);
        pickerView.show();
    }
}
