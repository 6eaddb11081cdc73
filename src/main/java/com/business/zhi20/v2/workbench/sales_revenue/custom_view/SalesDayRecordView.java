/*
 * Renders a day-by-day activity list and a targets list inside one inflated layout. setRecordsData
 * stores the month and hands the days to upDataUI, which flattens each day into a date title row
 * followed by one row per event and replaces the record adapter's data. setTargetsData feeds the
 * targets adapter directly. Tapping an event row opens its detail screen, and the "to all" link
 * opens the plan list for the stored month, which is null until setRecordsData has run.
 */
package com.business.zhi20.v2.workbench.sales_revenue.custom_view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.LayoutSalesDayRecordBinding;
import com.business.zhi20.v2.workbench.sales_revenue.DayEventRecordDetailActivity;
import com.business.zhi20.v2.workbench.sales_revenue.SalesPlanListActivity;
import com.business.zhi20.v2.workbench.sales_revenue.adapter.SalesPlanListEventAdapter;
import com.business.zhi20.v2.workbench.sales_revenue.adapter.SalesTargetsAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.commonutil.CountDownUtil;
import com.example.commonlib.httplib.bean.beanresponse.SaleCalendarBean;
import com.example.commonlib.httplib.bean.beanresponse.SaleCalendarDayEventBean;
import com.example.commonlib.httplib.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class SalesDayRecordView extends ConstraintLayout {

    private LayoutSalesDayRecordBinding binding;
    private SalesTargetsAdapter salesTargetsAdapter;
    private SalesPlanListEventAdapter adapter;
    private String month;

    public SalesDayRecordView(Context context) {
        super(context);
        setContentView(context);
    }

    public SalesDayRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(context);
    }


    /**
     * Both constructors call this, so the binding and both adapters exist before any setter can
     * run.
     */
    private void setContentView(final Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_sales_day_record, this, true);
        salesTargetsAdapter = new SalesTargetsAdapter(null);
        binding.rvTargets.setAdapter(salesTargetsAdapter);
        adapter = new SalesPlanListEventAdapter(new ArrayList<>(), SalesPlanListEventAdapter.TYPE_FROM_CALENDAR);

        // The add-record view is attached as a footer of the record list rather than as a data
        // row.
        AddDayRecordView footView = new AddDayRecordView(getContext());
        adapter.addFooterView(footView);
        binding.rvDayRecord.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the record adapter field, not the listener parameter. Title rows are
                // ignored and only event rows open a screen; the event type string is parsed as an
                // int, so a non-numeric type throws NumberFormatException.
                SaleCalendarDayEventBean bean = (SaleCalendarDayEventBean) SalesDayRecordView.this.adapter.getData().get(position);
                if (bean.getItemType() == SalesPlanListEventAdapter.ITEM_DAY_EVENT) {
                    DayEventRecordDetailActivity.openActivity(context, Integer.parseInt(bean.getType()), bean.getId());
                }
            }
        });
        binding.llToAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SalesPlanListActivity.openActivity(context, month);
            }
        });
    }

    /**
     * Builds the flat row list: a day with two events yields a title row, then two event rows, and
     * a day with no events still gets its title row.
     */
    private void upDataUI(List<SaleCalendarBean> data) {
        List<SaleCalendarDayEventBean> newData = new ArrayList<>();
        String nowTime = DateUtil.getTimeStampByPattern("yyyy-MM-dd");
        long nowTimeStamp = System.currentTimeMillis();

        for (SaleCalendarBean saleCalendarBean : data) {

            String time = saleCalendarBean.date;
            long timeStamp = CountDownUtil.getTimeStamp(time, "yyyy-MM-dd");

            // A day counts as past only when its parsed timestamp is before the current moment and
            // its date string differs from nowTime. A day equal to nowTime therefore stays not
            // past, even though its timestamp already lies behind now. Every event row of that day
            // gets the same flag.
            boolean isPast = false;
            if (timeStamp < nowTimeStamp) {
                isPast = !time.equals(nowTime);
            }
            SaleCalendarDayEventBean dayBean = new SaleCalendarDayEventBean();
            dayBean.setItemType(SalesPlanListEventAdapter.ITEM_TITLE_DATE);

            dayBean.setDate(time);
            dayBean.setDate_format(saleCalendarBean.date_format);

            newData.add(dayBean);
            // events is iterated without a null check, so each day entry must carry an event list.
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
        // Replaces the whole list rather than appending, so no rows from an earlier call remain.
        adapter.setNewData(newData);
    }

    public void setRecordsData(List<SaleCalendarBean> data, String month) {
        this.month = month;
        upDataUI(data);
    }

    /**
     * Independent of setRecordsData and of the stored month.
     */
    public void setTargetsData(List<SaleCalendarBean.TargetBean> data) {
        salesTargetsAdapter.setNewData(data);
    }
}
