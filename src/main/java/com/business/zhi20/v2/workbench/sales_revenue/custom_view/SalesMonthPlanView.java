/*
 * Shows a month's plan in two parts: an optional HTML note rendered in a web view, and a flattened
 * list of date title rows and event rows. setData drives both parts and stores the month that the
 * three navigation controls pass to the plan list screen. Calling setCallBackInterface switches
 * the view into picker mode. In that mode the navigation controls are hidden, and tapping the
 * title opens a year and month wheel whose choice goes to the callback as a "year-month" string.
 * setData then rewrites the title from the month it receives.
 */
package com.business.zhi20.v2.workbench.sales_revenue.custom_view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.LayoutSalesMonthPlanBinding;
import com.business.zhi20.v2.workbench.sales_revenue.DayEventRecordDetailActivity;
import com.business.zhi20.v2.workbench.sales_revenue.SalesPlanListActivity;
import com.business.zhi20.v2.workbench.sales_revenue.adapter.SalesPlanListEventAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.commonutil.ButtonUtil;
import com.example.commonlib.commonutil.CountDownUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.DoubleWheelDialog;
import com.example.commonlib.httplib.bean.beanresponse.SaleCalendarBean;
import com.example.commonlib.httplib.bean.beanresponse.SaleCalendarCardMainBean;
import com.example.commonlib.httplib.bean.beanresponse.SaleCalendarDayEventBean;
import com.example.commonlib.httplib.utils.DateUtil;
import com.example.commonlib.listener.CallBackInterface;
import com.example.commonlib.widget.custom.ImageWebView;
import com.example.commonlib.widget.webclient.ImageWebClient;
import com.example.commonlib.widget.webclient.ImageWebJavaScripteInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class SalesMonthPlanView extends ConstraintLayout implements View.OnClickListener {

    private LayoutSalesMonthPlanBinding binding;
    private SalesPlanListEventAdapter adapter;
    private CallBackInterface callBackInterface;
    private List<String> years = new ArrayList<>();
    /**
     * Fixed month labels for the wheel dialog; onSelectSex uses their text length to spot
     * single-digit months.
     */
    private List<String> months = Arrays.asList("1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月");
    private String month;
    private Context context;
    /**
     * Shared by initWebView and setData, so either can cancel a delayed web view add that is still
     * pending.
     */
    private Handler webHandler = new Handler();

    public SalesMonthPlanView(Context context) {
        super(context);
        this.context = context;
        setContentView(context);
    }

    public SalesMonthPlanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setContentView(context);
    }

    /**
     * Old views and pending adds go at once; the new web view is added 200 ms later on the looper
     * of the thread that created this view.
     */
    private void initWebView(final String content) {
        // Cancelling first means that if the content changes twice within 200 ms, only the last
        // content ends up in the layout.
        webHandler.removeCallbacksAndMessages(null);
        binding.webLayout.removeAllViews();
        webHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                final ImageWebView mWebView = new ImageWebView(context);
                mWebView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                mWebView.setOriginalContent(content, new ImageWebClient());
                mWebView.addJavascriptInterface(new ImageWebJavaScripteInterface(context), "imagelistener");
                binding.webLayout.addView(mWebView);
            }

        }, 200);
    }


    /**
     * The field context is already set when this runs, and onClick passes that field to the plan
     * list screen.
     */
    private void setContentView(final Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_sales_month_plan, this, true);
        adapter = new SalesPlanListEventAdapter(new ArrayList<>(), SalesPlanListEventAdapter.TYPE_FROM_CALENDAR);
        binding.rvPlanList.setAdapter(adapter);
        binding.tvAllPlan.setOnClickListener(this);
        binding.ivArrow.setOnClickListener(this);
        binding.llToAll.setOnClickListener(this);

        int nowYear = Calendar.getInstance().get(Calendar.YEAR);
        // Years run from 2017 through the current year; the loop bound nowYear + 1 is exclusive,
        // so the current year is the last entry.
        for (int i = 2017; i < nowYear + 1; i++) {
            years.add(String.valueOf(i));
        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only event rows open the detail screen, and their type string must parse as an
                // int.
                SaleCalendarDayEventBean bean = (SaleCalendarDayEventBean) SalesMonthPlanView.this.adapter.getData().get(position);
                if (bean.getItemType() == SalesPlanListEventAdapter.ITEM_DAY_EVENT) {
                    DayEventRecordDetailActivity.openActivity(context, Integer.parseInt(bean.getType()), bean.getId());
                }
            }
        });
    }


    /**
     * Each day becomes a title row followed by one row per event, all sharing one past flag. A day
     * is past when its timestamp is before now and its date string differs from nowTime. events
     * must not be null.
     */
    private void upDataUI(List<SaleCalendarBean> data) {
        List<SaleCalendarDayEventBean> newData = new ArrayList<>();
        String nowTime = DateUtil.getTimeStampByPattern("yyyy-MM-dd");
        long nowTimeStamp = System.currentTimeMillis();

        for (SaleCalendarBean saleCalendarBean : data) {

            String time = saleCalendarBean.date;
            long timeStamp = CountDownUtil.getTimeStamp(time, "yyyy-MM-dd");

            boolean isPast = false;
            if (timeStamp < nowTimeStamp) {
                isPast = !time.equals(nowTime);
            }
            SaleCalendarDayEventBean dayBean = new SaleCalendarDayEventBean();
            dayBean.setItemType(SalesPlanListEventAdapter.ITEM_TITLE_DATE);
            dayBean.setDate(time);
            dayBean.setDate_format(saleCalendarBean.date_format);

            newData.add(dayBean);
            for (final SaleCalendarBean.SystemEventsBean systemEventsBean : saleCalendarBean.events) {
                SaleCalendarDayEventBean dayEventBean = new SaleCalendarDayEventBean();
                dayEventBean.setItemType(SalesPlanListEventAdapter.ITEM_DAY_EVENT);
                dayEventBean.setId(systemEventsBean.id);
                dayEventBean.setType(systemEventsBean.type);
                dayEventBean.setStatus(systemEventsBean.status);
                dayEventBean.setStart_date(systemEventsBean.start_date);
                dayEventBean.setStart_at(systemEventsBean.start_at);
                dayEventBean.setShort_content(systemEventsBean.short_content);
                dayEventBean.setImg_urls(systemEventsBean.img_urls);
                dayEventBean.setEnd_date(systemEventsBean.end_date);
                dayEventBean.setEnd_at(systemEventsBean.end_at);
                dayEventBean.setPastTime(isPast);
                newData.add(dayEventBean);
            }
        }
        adapter.setNewData(newData);
    }


    @Override
    public void onClick(View view) {

        // A tap that ButtonUtil judges to be within 500 ms of the previous one is dropped before
        // any screen opens.
        if (ButtonUtil.isFastDoubleClick500()) return;
        switch (view.getId()) {
            case R.id.tvAllPlan:
            case R.id.ivArrow:
            // All three controls open the same plan list for the stored month, and they stay wired
            // even after setCallBackInterface hides them.
            case R.id.llToAll:
                SalesPlanListActivity.openActivity(context, month);
                break;
        }
    }

    /**
     * Keeping the callback tells setData to rebuild the title; the dialog listener below also
     * captures the callback.
     */
    public void setCallBackInterface(final CallBackInterface callback) {
        callBackInterface = callback;

        binding.ivArrow.setVisibility(View.GONE);
        binding.tvAllPlan.setVisibility(View.GONE);
        binding.llToAll.setVisibility(View.GONE);
        binding.ivDownArrow.setVisibility(VISIBLE);

        binding.tvPlanTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DoubleWheelDialog dialog = new DoubleWheelDialog(getContext(), years, months);
                dialog.setSelectSexListener(new DoubleWheelDialog.OnSelectSexListener() {
                    @Override
                    public void onSelectSex(String selectedYear, String selectedMonth) {
                        // Pads single-digit months. "3月" has length 2 and becomes "03月", giving
                        // the title "<year>年 03月" and the callback value "<year>-03". "10月" has
                        // length 3 and passes through unchanged as "10".
                        if (selectedMonth.length() == 2) {
                            selectedMonth = String.format("0%s", selectedMonth);
                        }
                        binding.tvPlanTitle.setText(String.format("%s年 %s", selectedYear, selectedMonth));
                        callback.callbackAny(String.format("%s-%s", selectedYear, selectedMonth.replace("月", "")));
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * data is dereferenced directly, so it must be non-null. month is expected as "year-month"
     * text, which the title code splits on "-".
     */
    public void setData(SaleCalendarCardMainBean data, String month) {
        this.month = month;

        SaleCalendarCardMainBean.ImportantBean importantBean = data.important;
        List<SaleCalendarBean> newData = data.system_events;

        // 16 dp in pixels, used for the side margins of the web layout and, when a note is shown,
        // its bottom margin.
        int p = Util.dip2px(16);

        if ((importantBean != null) && !TextUtils.isEmpty(importantBean.content)) {
            initWebView(importantBean.content);
            LayoutParams params = (LayoutParams) binding.webLayout.getLayoutParams();
            params.setMargins(p, Util.dip2px(10), p, p);
        } else {
            // Cancels a delayed add left pending by an earlier setData, so an old note cannot
            // reappear after the layout has been cleared.
            webHandler.removeCallbacksAndMessages(null);
            binding.webLayout.removeAllViews();
            LayoutParams params = (LayoutParams) binding.webLayout.getLayoutParams();
            // With no note the bottom margin drops to 0, so no empty 16 dp gap is left.
            params.setMargins(p, Util.dip2px(10), p, 0);
        }

        if (newData != null) {
            upDataUI(newData);
        } else {
            // A null event list clears the rows instead of leaving the previous month's ones.
            adapter.setNewData(null);
        }
        if (callBackInterface != null) {
            // The title is rebuilt only in picker mode: "<year>-05" gives "<year>年 05月". A month
            // string without "-" makes arr[1] throw.
            String[] arr = month.split("-");
            binding.tvPlanTitle.setText(String.format("%s年 %s月", arr[0], arr[1]));
        }

    }

}
