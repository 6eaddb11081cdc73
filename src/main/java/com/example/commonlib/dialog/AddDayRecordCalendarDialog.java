/*
 * Bottom-sheet dialog that lets the user pick a day on a calendar. When the confirm text is
 * tapped, it hands the day to an OnSelectSexListener as a "yyyy-MM-dd" string. The constructor
 * inflates the layout, shows and stores today's date, then wires the listeners. Each clicked day
 * replaces both the stored date and the displayed label. Confirm passes whatever is stored, which
 * is today if nothing was clicked, then dismisses.
 */
package com.example.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.commonlib.R;
import com.example.commonlib.httplib.utils.DateUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加每日记录的dialog（日历选择）
 */
public class AddDayRecordCalendarDialog extends Dialog {

    private List<String> hours = new ArrayList<>();
    private List<String> minutes = new ArrayList<>();
    private TextView tvConfirm;
    private CalendarView calendarView;
    private TextView tvDate;
    private String date;//选中的日期
    private OnSelectSexListener selectSexListener;

    public void setSelectSexListener(OnSelectSexListener selectSexListener) {
        this.selectSexListener = selectSexListener;
    }

    public AddDayRecordCalendarDialog(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * Passing 0 as the theme id lets Dialog use the context's default dialog theme. getWindow is
     * usable here because Dialog creates its window in its own constructor.
     */
    AddDayRecordCalendarDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        setContentView(R.layout.dialog_calendar_wheel_layout);
        calendarView = findViewById(R.id.calendarView);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvDate = findViewById(R.id.tvDate);
        tvDate.setText(DateUtil.getTimeStampByPattern("yyyy年MM月dd日"));
        date = DateUtil.getTimeStampByPattern("yyyy-MM-dd");
        init();
        initListener();
    }

    /**
     * Builds 24 hour labels and 60 minute labels, padded to two digits, with the last one of each
     * wrapped to "00". Hour 5 gives "05", hour 24 gives "00" and minute 60 gives "00".
     */
    private void init() {
        for (int i = 1; i < 25; i++) {
            hours.add(i < 10 ? String.format("0%s", i) : i == 24 ? "00" : String.valueOf(i));
        }
        for (int i = 1; i < 61; i++) {
            minutes.add(i < 10 ? String.format("0%s", i) : i == 60 ? "00" : String.valueOf(i));
        }
    }

    private void initListener() {
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; the dialog closes whether or not one is set.
                if (null != selectSexListener) {
                    selectSexListener.onSelectSex(date);
                }
                dismiss();
            }
        });

        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Only user clicks update the date; selections made in code pass isClick false and
                // are ignored. Month and day are padded to two digits, so month 3 and day 7 become
                // "03" and "07" in both the stored string and the label.
                if (isClick) {
                    String year = String.valueOf(calendar.getYear());
                    String month = String.valueOf(calendar.getMonth()).length() == 1 ? String.format("0%s", String.valueOf(calendar.getMonth())) : String.valueOf(calendar.getMonth());
                    String day = String.valueOf(calendar.getDay()).length() == 1 ? String.format("0%s", String.valueOf(calendar.getDay())) : String.valueOf(calendar.getDay());
                    date = String.format("%s-%s-%s", year, month, day);
                    tvDate.setText(DateUtil.getDate(year, month, day, "%1$s年%2$s月%3$s日"));
                }
            }
        });
    }


    @Override
    public void show() {
        // The layout is applied right before super.show, so the dialog spans the full width and
        // sits at the bottom each time it appears.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(attributes);
        super.show();
    }

    public interface OnSelectSexListener {
        void onSelectSex(String date);
    }
}
