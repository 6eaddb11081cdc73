/*
 * Binds a vertical timeline of system events, one row per SystemEventsBean, showing its start
 * date, short text and a status label whose background matches the color of a dot.
 */
package com.business.zhi20.v2.workbench.sales_revenue.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.SaleCalendarBean;
import com.example.commonlib.widget.custom.CircularView;

import java.util.List;

/**
 * 销售-公司日程-日程记录
 */
public class SalesDayRecordAdapter extends BaseQuickAdapter<SaleCalendarBean.SystemEventsBean, BaseViewHolder> {

    public SalesDayRecordAdapter(@Nullable List<SaleCalendarBean.SystemEventsBean> data) {
        super(R.layout.item_sales_day_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleCalendarBean.SystemEventsBean item) {
        // setGone(id, true) makes the connector line visible. It is reset on every bind because
        // rows are recycled, then hidden on the last row so the line ends at the final dot.
        helper.setGone(R.id.vLine, true);
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.setGone(R.id.vLine, false);
        }
        CircularView vPoint = helper.getView(R.id.vPoint);
        helper.setText(R.id.tvDate, item.start_date);
        helper.setText(R.id.tvPlanContent, item.short_content);
        // Statuses 0, 1 and 2 each set the label text, the dot color and the label background; any
        // other status sets none of them, so a recycled row keeps its previous values.
        if (item.status == 0) {
            helper.setText(R.id.tvState, "未开始");
            vPoint.setColor(Color.parseColor("#45c621"));
            helper.setBackgroundRes(R.id.tvState, R.drawable.shape_45c621_1dp);
        } else if (item.status == 1) {
            helper.setText(R.id.tvState, "进行中");
            vPoint.setColor(Color.parseColor("#fe8739"));
            helper.setBackgroundRes(R.id.tvState, R.drawable.shape_fe8739_1dp);
        } else if (item.status == 2) {
            helper.setText(R.id.tvState, "已完成");
            vPoint.setColor(Color.parseColor("#BFC1D0"));
            helper.setBackgroundRes(R.id.tvState, R.drawable.shape_bfc1d0_1dp);
        }
    }
}
