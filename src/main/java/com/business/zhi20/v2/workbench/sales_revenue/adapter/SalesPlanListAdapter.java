/*
 * Binds one row per system event, showing a status dot and label in a shared color, the short
 * text, and either one date or a date range built from start_date and end_date.
 */
package com.business.zhi20.v2.workbench.sales_revenue.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.SaleCalendarBean;
import com.example.commonlib.widget.custom.CircularView;

import java.util.List;

/**
 * 销售-公司日程-当日事件
 */
public class SalesPlanListAdapter extends BaseQuickAdapter<SaleCalendarBean.SystemEventsBean, BaseViewHolder> {

    public SalesPlanListAdapter(@Nullable List<SaleCalendarBean.SystemEventsBean> data) {
        super(R.layout.item_sales_plan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleCalendarBean.SystemEventsBean item) {
        CircularView mPointVp = helper.getView(R.id.vPoint);
        int colorNum = 0;
        //0未开始，1进行中，2结束
        if (item.status == 0) {
            colorNum = Color.parseColor("#45C621");
            helper.setText(R.id.tvState, "未开始");
            mPointVp.setColor(colorNum);
            helper.setTextColor(R.id.tvState, colorNum);
        } else if (item.status == 1) {
            colorNum = Color.parseColor("#FE8739");
            helper.setText(R.id.tvState, "进行中");
            mPointVp.setColor(colorNum);
            helper.setTextColor(R.id.tvState, colorNum);
        } else if (item.status == 2) {
            colorNum = Color.parseColor("#BFC1D0");
            helper.setText(R.id.tvState, "已结束");
            mPointVp.setColor(colorNum);
            helper.setTextColor(R.id.tvState, colorNum);
        }
        helper.setText(R.id.tvPlanContent, item.short_content);

        String mDate = "";
        // An empty end date, or one equal to the start, shows a single date; start_date must be
        // non-null because equals is called on it.
        if (TextUtils.isEmpty(item.end_date) || item.start_date.equals(item.end_date)) {
            //空或者日期到同一天
            mDate = item.start_date;
        } else {
            //日期不是同一天
            String mStartYear = item.start_date.substring(0, 4);
            String mEndYear = item.end_date.substring(0, 4);
            // The same year gives the full start plus the end's MM-dd, joined by a dash; different
            // years keep both full dates.
            if (mStartYear.equals(mEndYear)) {
                //同一年
                mDate = String.format("%s-%s", item.start_date, item.end_date.substring(5));
            } else {
                //不是同一年
                mDate = String.format("%s-%s", item.start_date, item.end_date);
            }
        }
        helper.setText(R.id.tvDate, mDate);
    }
}
