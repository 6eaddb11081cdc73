/*
 * Fills a three-column table of monthly estimated level and remaining stock, using the same item
 * layout as the rate table. The row at adapter position 0 is drawn as a bold header with fixed
 * titles, and the rows after it show each month's values.
 */
package com.business.zhi20.v2.view.mine.adapter;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.MarketYearPlanBean;

import java.util.List;

/**
 * 市场预估 年度计划的Adapter，第一行为表头
 */
public class MarketYearListAdapter extends BaseQuickAdapter<MarketYearPlanBean, BaseViewHolder> {
    public MarketYearListAdapter(@Nullable List<MarketYearPlanBean> data) {
        super(R.layout.item_market_list, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MarketYearPlanBean item) {

        TextView oneTitle = helper.getView(R.id.one_title);
        TextView twoTitle = helper.getView(R.id.two_title);
        TextView threeTitle = helper.getView(R.id.three_title);
        // The item at position 0 supplies no text, so the list needs an entry there just to
        // produce the header row.
        if (helper.getAdapterPosition() == 0){
            oneTitle.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
            twoTitle.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
            threeTitle.getPaint().setTypeface(Typeface.DEFAULT_BOLD);

            oneTitle.setText("月度");
            twoTitle.setText("预估级别");
            threeTitle.setText("库存结余");
        } else {
            // Resetting the typeface undoes any bold left by a recycled header view before the
            // data columns are written.
            oneTitle.getPaint().setTypeface(Typeface.DEFAULT);
            twoTitle.getPaint().setTypeface(Typeface.DEFAULT);
            threeTitle.getPaint().setTypeface(Typeface.DEFAULT);

            oneTitle.setText(item.getYear_month());
            twoTitle.setText(item.getLevel_name());

            // The stock balance comes already as a string and is shown with no unit or formatting
            // added.
            String surplus = item.getLast_stock();
            threeTitle.setText(surplus);
        }

    }
}
