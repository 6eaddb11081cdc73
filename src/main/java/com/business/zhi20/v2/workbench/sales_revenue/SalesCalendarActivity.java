/*
 * Shows a sales calendar for one month: a seven-column grid of days with their events, a sales
 * plan card, targets and daily records. The month is kept as "yyyy-MM" in month for requests and
 * as "yyyy MM" in selectDate for the title. Loading is a chain: initData22 requests calendar data,
 * and each success observer in initEvent fills its view and then requests the next part, in the
 * order calendar, plan, targets, daily events. Picking a new year and month in the wheel dialog
 * updates both strings and restarts the chain, and a "RefreshEvents" string posted on the EventBus
 * reloads only the daily events.
 */
package com.business.zhi20.v2.workbench.sales_revenue;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.ActivitySalesCalendarBinding;
import com.business.zhi20.v2.model.SaleCalendarModel;
import com.business.zhi20.v2.workbench.sales_revenue.adapter.SalesCalendarAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.ButtonUtil;
import com.example.commonlib.dialog.DoubleWheelDialog;
import com.example.commonlib.httplib.bean.beanresponse.SaleCalendarBean;
import com.example.commonlib.httplib.bean.beanresponse.SaleCalendarCardMainBean;
import com.example.commonlib.httplib.utils.DateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 营销日历
 */
public class SalesCalendarActivity extends BaseActivity {
    private ActivitySalesCalendarBinding binding;
    private SalesCalendarAdapter salesCalendarAdapter;
    private SaleCalendarModel saleCalendarModel;
    private String selectDate;
    private String month;
    private DoubleWheelDialog doubleWheelDialog;
    /**
     * Years are filled in initView2; the month labels end in 月, which the dialog listener strips
     * off to get the month number.
     */
    List<String> years = new ArrayList<>();
    List<String> months = Arrays.asList("1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月");


    public static void openActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SalesCalendarActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        // Starts the request chain; it is also called again with null after the user picks another
        // month.
        saleCalendarModel.getSaleCalendarEventData(month);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        saleCalendarModel = ViewModelProviders.of(this).get(SaleCalendarModel.class);
        binding.baseTitleLayouts.tvTitle.setText("营销日历");
        binding.baseTitleLayouts.ivTopTitleLine.setVisibility(View.VISIBLE);
        selectDate = DateUtil.getTimeStampByPattern("yyyy MM");
        month = DateUtil.getTimeStampByPattern("yyyy-MM");
        binding.tvDate.setText(selectDate + "月");
        salesCalendarAdapter = new SalesCalendarAdapter(null);
        // Seven columns, so each row of the grid is one week.
        binding.rvDate.setLayoutManager(new GridLayoutManager(activity, 7));
        binding.rvDate.setAdapter(salesCalendarAdapter);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Years run from 2017 to the current year inclusive, so the dialog cannot pick a later
        // year.
        for (int i = 2017; i < year + 1; i++) {
            years.add(String.valueOf(i));
        }
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        //获取日历数据
        saleCalendarModel.respReqCalendarData.getSuccessLiveData().observe(this, body -> {
            List<SaleCalendarBean> datas = body.getBody();
            if (datas != null) {
                List<SaleCalendarBean> dateLists = new ArrayList<>();
                // Each slot returned by getAllDayOnWeekOfMonth becomes a cell, and events are
                // copied from the response item with the same date string.
                List<String> allDayOnWeekOfMonth = DateUtil.getAllDayOnWeekOfMonth(month);
                for (int i = 0; i < allDayOnWeekOfMonth.size(); i++) {
                    SaleCalendarBean saleCalendarBean = new SaleCalendarBean();
                    saleCalendarBean.date = allDayOnWeekOfMonth.get(i);
                    for (int j = 0; j < datas.size(); j++) {
                        // If two response items share a date, the later one's events win; days
                        // with no match keep events unset.
                        if (allDayOnWeekOfMonth.get(i).equals(datas.get(j).date)) {
                            saleCalendarBean.events = datas.get(j).events;
                        }
                    }
                    dateLists.add(saleCalendarBean);
                }
                // The adapter gets the month before the data, so it has the month when the new
                // rows are drawn.
                salesCalendarAdapter.setSelectMonth(month);
                salesCalendarAdapter.setNewData(dateLists);
            }
            // The next request runs even when the calendar body is null, so the rest of the chain
            // still loads.
            hideLoading();
            saleCalendarModel.getSaleCalendarMainData(month);
            binding.zhi20TypeLayout.showContent();
        });
        //获取营销计划数据
        saleCalendarModel.respReqMainData.getSuccessLiveData().observe(this, body -> {
            SaleCalendarCardMainBean mainDatas = body.getBody();
            binding.vSalePlanView.setData(mainDatas, month);
            // Targets are only asked for after the plan arrives, keeping the chain in order.
            saleCalendarModel.getSaleCalendarTargetsData(month);
        });
        //获取目标数据
        saleCalendarModel.respReqTargetsData.getSuccessLiveData().observe(this, body -> {
            SaleCalendarBean mainDatas = body.getBody();
            List<SaleCalendarBean.TargetBean> targets = mainDatas.targets;
            // An empty or null list leaves the previous targets on screen.
            if (targets != null && targets.size() > 0) {
                binding.vSaleDayRecord.setTargetsData(mainDatas.targets);
            }
            // Daily events are the last link; nothing else is requested after them.
            saleCalendarModel.getSaleCalendarDayEventsData(month);
        });
        //获取每日事件数据
        saleCalendarModel.respReqEventsData.getSuccessLiveData().observe(this, body -> {
            List<SaleCalendarBean> saleCalendarBeans = body.getBody();
            if (saleCalendarBeans != null) {
                binding.vSaleDayRecord.setRecordsData(saleCalendarBeans, month);
            }
        });
    }

    @OnClick({R.id.rlt_back, R.id.tvDate, R.id.ivDownArrow})
    public void onClick(View view) {
        // When ButtonUtil reports a fast repeat click, the click is dropped before any action.
        if (ButtonUtil.isFastDoubleClick500()) {//控制按钮快速点击
            return;
        }
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.ivDownArrow:
            case R.id.tvDate:
                // The dialog is built once and reused, so it keeps the years list as it was when
                // first opened.
                if (doubleWheelDialog == null) {
                    doubleWheelDialog = new DoubleWheelDialog(activity, years, months);
                    doubleWheelDialog.setSelectSexListener(new DoubleWheelDialog.OnSelectSexListener() {
                        @Override
                        public void onSelectSex(String leftStr, String rightStr) {
                            // For example, a right value of "3月" becomes "3", is padded to "03",
                            // and gives month "<year>-03" and selectDate "<year> 03".
                            String replace = rightStr.replace("月", "");
                            if (replace.length() == 1) {
                                replace = String.format("0%s", replace);
                            }
                            month = String.format("%s-%s", leftStr, replace);
                            selectDate = String.format("%s %s", leftStr, replace);
                            binding.tvDate.setText(selectDate + "月");
                            showLoading();
                            // Re-running initData22 restarts the whole chain for the new month,
                            // from the calendar to the daily events.
                            initData22(null);
                        }
                    });
                }
                doubleWheelDialog.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sales_calendar);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvents(String msg) {
        // Only the exact "RefreshEvents" string reloads, and only the daily events; other String
        // events are ignored.
        if ("RefreshEvents".equals(msg)) {
            saleCalendarModel.getSaleCalendarDayEventsData(month);
        }
    }
}
