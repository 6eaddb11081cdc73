/*
 * Left-hand string list in which at most one row is highlighted. setSelectItem stores an index and
 * rebinds every row. convert compares each holder's adapter position to that index and picks the
 * highlighted or the plain styling.
 */
package com.business.zhi20.v2.member.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BusinessSelectLeftAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 means nothing is highlighted, because no adapter position is negative.
     */
    private int position = -1;

    public BusinessSelectLeftAdapter(@Nullable List<String> data) {
        super(R.layout.item_member_business_left, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        LinearLayout layout = helper.getView(R.id.layout);
        TextView titleText = helper.getView(R.id.title);
        View line = helper.getView(R.id.line_view);
        // Both branches set the line, background and text color, since a recycled holder may still
        // carry the other style.
        if (position == helper.getAdapterPosition()) {
            line.setVisibility(View.VISIBLE);
            layout.setBackgroundResource(R.color.zhi20_v2_color_4567EB);
            titleText.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            line.setVisibility(View.INVISIBLE);
            layout.setBackgroundResource(R.color.transparent);
            titleText.setTextColor(mContext.getResources().getColor(R.color.zhi20_v2_color_1E223B));
        }
    }

    /**
     * An index outside the list also leaves every row plain. The full refresh is needed because
     * the previously highlighted row has to be restyled as well.
     */
    public void setSelectItem(int index) {
        position = index;
        this.notifyDataSetChanged();
    }
}
