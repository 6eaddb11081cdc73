/*
 * Binds a mixed list of date headers and day events, both inflated from the same layout, so each
 * row type hides the part it does not use. Headers show a formatted date, and turn red for today
 * only when the adapter was built with TYPE_FROM_LIST. Event rows color their status label and
 * text by status, grey both out when the item is past, and tint a small indicator by event type.
 */
package com.business.zhi20.v2.workbench.sales_revenue.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.view.View;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.SaleCalendarDayEventBean;
import com.example.commonlib.httplib.utils.DateUtil;

import java.util.List;

public class SalesPlanListEventAdapter extends BaseMultiItemQuickAdapter<SaleCalendarDayEventBean, BaseViewHolder> {

    /**
     * 日期显示
     */
    public static final int ITEM_TITLE_DATE = 0X120;
    /**
     * 当前日期的事项
     */
    public static final int ITEM_DAY_EVENT = 0X112;
    /**
     * Values for the constructor's fromType; only TYPE_FROM_LIST changes rendering, by coloring
     * header dates.
     */
    public static final int TYPE_FROM_CALENDAR = 0X116;
    public static final int TYPE_FROM_LIST = 0X113;

    /**
     * Set once at construction; it decides whether header dates get today coloring.
     */
    private int fromType;

    public SalesPlanListEventAdapter(@Nullable List<SaleCalendarDayEventBean> data, int fromType) {
        super(data);
        this.fromType = fromType;
        // Both view types use one layout; convert tells them apart with item.getItemType().
        addItemType(ITEM_TITLE_DATE, R.layout.item_sales_plan_list_event);
        addItemType(ITEM_DAY_EVENT, R.layout.item_sales_plan_list_event);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleCalendarDayEventBean item) {
        if (item.getItemType() == ITEM_TITLE_DATE) {
            helper.setText(R.id.tvDate, item.getDate_format());
            // setGone(id, false) hides the event content so only the date shows in a header.
            helper.setGone(R.id.content_layout, false);
            // With any other fromType the header text color is left as the layout or an earlier
            // bind set it.
            if (fromType == TYPE_FROM_LIST) {
                // Red when the header date equals DateUtil's yyyy-MM-dd string, dark otherwise.
                helper.setTextColor(R.id.tvDate,
                        item.getDate().equals(DateUtil.getTimeStampByPattern("yyyy-MM-dd")) ?
                                Color.parseColor("#F4554E") : Color.parseColor("#1E223B"));
            }
        } else {
            // Event rows hide the date and the top line, leaving only the content part.
            helper.setGone(R.id.tvDate, false);
            helper.setGone(R.id.top_line, false);
            helper.setText(R.id.tvPlanContent, item.getShort_content());
            //设置点指示颜色
            View vPoint = helper.getView(R.id.indicate_view);

            // Status colors here: 0 orange, 1 green, 2 grey for both texts; any other status sets
            // nothing.
            if (item.getStatus() == 0) {
                helper.setText(R.id.tvState, "未开始");
                helper.setTextColor(R.id.tvState, Color.parseColor("#FE8739"));
                helper.setTextColor(R.id.tvPlanContent, Color.parseColor("#1E223B"));
            } else if (item.getStatus() == 1) {
                helper.setText(R.id.tvState, "进行中");
                helper.setTextColor(R.id.tvState, Color.parseColor("#45C621"));
                helper.setTextColor(R.id.tvPlanContent, Color.parseColor("#1E223B"));
            } else if (item.getStatus() == 2) {
                helper.setText(R.id.tvState, "已结束");
                helper.setTextColor(R.id.tvState, Color.parseColor("#BFC1D0"));
                helper.setTextColor(R.id.tvPlanContent, Color.parseColor("#BFC1D0"));
            }
            // Runs after the status branch, so a past item is grey whatever its status.
            if (item.isPastTime()) {
                //日期已经过期
                helper.setTextColor(R.id.tvState, Color.parseColor("#BFC1D0"));
                helper.setTextColor(R.id.tvPlanContent, Color.parseColor("#BFC1D0"));
            }

            //按事件类型设置指示点颜色
            String bgColor = "";
            // A non-numeric type throws NumberFormatException; type 2 gives a green indicator and
            // any other value blue.
            int mType = Integer.parseInt(item.getType());
            if (mType == 2) {
                bgColor = "#1FC57B";
            } else {
                bgColor = "#34addC";
            }
            setBgDrawable(vPoint, bgColor);

        }
    }

    /**
     * Builds a new rounded rectangle per call with radius Util.dip2px(2) and the parsed color, so
     * indicators never share a drawable.
     */
    private void setBgDrawable(View view, String bgColor) {
        GradientDrawable mDrawable = new GradientDrawable();
        mDrawable.setShape(GradientDrawable.RECTANGLE);
        mDrawable.setCornerRadius(Util.dip2px(2));
        mDrawable.setColor(Color.parseColor(bgColor));
        view.setBackground(mDrawable);
    }
}
