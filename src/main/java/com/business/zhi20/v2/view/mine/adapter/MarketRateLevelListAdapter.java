/*
 * Fills a three-column table of monthly estimated level and combined shipment rate, where the row
 * at adapter position 0 is drawn as a bold header with fixed titles instead of its item's data.
 * The remaining rows show the month, the level name and the rate with a percent sign appended.
 */
package com.business.zhi20.v2.view.mine.adapter;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.MarketDirectorRateLevelBean;

import java.util.List;

/**
 * 市场预估 预估级别与综合出货率的Adapter，第一行为表头
 */
public class MarketRateLevelListAdapter extends BaseQuickAdapter<MarketDirectorRateLevelBean, BaseViewHolder> {
    public MarketRateLevelListAdapter(@Nullable List<MarketDirectorRateLevelBean> data) {
        super(R.layout.item_market_list, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MarketDirectorRateLevelBean item) {
        TextView oneTitle = helper.getView(R.id.one_title);
        TextView twoTitle = helper.getView(R.id.two_title);
        TextView threeTitle = helper.getView(R.id.three_title);
        // The item bound at position 0 is never read, so that list entry only reserves the header
        // slot.
        if (helper.getAdapterPosition() == 0){
            oneTitle.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
            twoTitle.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
            threeTitle.getPaint().setTypeface(Typeface.DEFAULT_BOLD);

            oneTitle.setText("月度");
            twoTitle.setText("预估级别");
            threeTitle.setText("综合出货率");
        } else {
            // Rows are recycled, so the plain typeface has to be set again here. Otherwise a view
            // that once held the bold header would keep bold text.
            oneTitle.getPaint().setTypeface(Typeface.DEFAULT);
            twoTitle.getPaint().setTypeface(Typeface.DEFAULT);
            threeTitle.getPaint().setTypeface(Typeface.DEFAULT);

            oneTitle.setText(item.getEffective_month());
            twoTitle.setText(item.getLevel_name());

            // The rate is joined with "%" as it stands, so a value of 12.5 shows as "12.5%".
            String surplus = item.getSynthetical_take_rate() + "%";
            threeTitle.setText(surplus);
        }

    }
}
