/*
 * Lists shipment history by month as expandable rows. Each header shows the month, and a detail
 * group holds six label and value pairs for own, direct-channel and managed-channel shipment rate
 * and points. Expansion state lives in each TakeSelfData's unfold flag. A header tap rewrites that
 * flag on every item so that only the tapped month can be open, then redraws the list. Labels are
 * fixed strings set on every bind.
 */
package com.business.zhi20.v2.view.performance.adapter;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.TakeSelfData;

import java.util.List;

public class ShipmentHistoryAdapter extends BaseQuickAdapter<TakeSelfData, BaseViewHolder> {

    public ShipmentHistoryAdapter(@Nullable List<TakeSelfData> data) {
        super(R.layout.item_shipment_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TakeSelfData item) {
        helper.setText(R.id.history_time, item.getEffective_month_text());
        ImageView history_timeImg = helper.getView(R.id.history_time_img);
        ViewGroup history_group = helper.getView(R.id.history_group);

        // The icon and the group visibility are set in both branches because recycled holders
        // would otherwise keep another month's state.
        if (item.isUnfold()) {
            history_timeImg.setImageResource(R.mipmap.shipping_point_top_small_icon);
            history_group.setVisibility(View.VISIBLE);
        } else {
            history_timeImg.setImageResource(R.mipmap.shipping_point_bottom_small_icon);
            history_group.setVisibility(View.GONE);
        }

        // The values are filled even while the group is collapsed, so expanding only needs the
        // visibility change from the next redraw.
        TextView title1 = history_group.findViewById(R.id.history_title_1);
        TextView number1 = history_group.findViewById(R.id.history_number_1);
        TextView title2 = history_group.findViewById(R.id.history_title_2);
        TextView number2 = history_group.findViewById(R.id.history_number_2);
        TextView title3 = history_group.findViewById(R.id.history_title_3);
        TextView number3 = history_group.findViewById(R.id.history_number_3);
        TextView title4 = history_group.findViewById(R.id.history_title_4);
        TextView number4 = history_group.findViewById(R.id.history_number_4);
        TextView title5 = history_group.findViewById(R.id.history_title_5);
        TextView number5 = history_group.findViewById(R.id.history_number_5);
        TextView title6 = history_group.findViewById(R.id.history_title_6);
        TextView number6 = history_group.findViewById(R.id.history_number_6);

        title1.setText("自有出货率");
        // Rates get a "%" suffix and a 20 sp font size, while the point values below them are
        // shown without a suffix.
        number1.setText(item.getSelf_take_rate() + "%");
        // Typeface.createFromAsset builds a new typeface from the asset on each call, three times
        // per bind here. The file name must match the asset exactly, including the upper-case
        // extension.
        number1.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "pingfang-sc-medium.TTF"));
        number1.setTextSize(20);
        title2.setText("自有出货积分：");
        number2.setText(item.getSelf_take_integral());
        title3.setText("直属渠道出货率");
        number3.setText(item.getDirectly_channel_take_rate() + "%");
        number3.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "pingfang-sc-medium.TTF"));
        number3.setTextSize(20);
        title4.setText("直属渠道出货积分：");
        number4.setText(item.getDirectly_channel_take_integral());
        title5.setText("管理渠道出货率");
        number5.setTextSize(20);
        number5.setText(item.getManage_channel_take_rate() + "%");
        number5.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "pingfang-sc-medium.TTF"));
        title6.setText("管理渠道出货积分：");
        number6.setText(item.getManage_channel_take_integral());


        RelativeLayout relativeLayout = helper.getView(R.id.history_top_layout);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each item is closed unless its month text equals the tapped item's and the
                // tapped item is currently closed. With Jan open and Feb closed, tapping Feb
                // closes Jan and opens Feb. Tapping Feb again closes every month.
                for (TakeSelfData takeSelfData : mData) {
                    if (takeSelfData.getEffective_month_text().equals(item.getEffective_month_text()) && !item.isUnfold()) {
                        takeSelfData.setUnfold(true);
                    } else {
                        takeSelfData.setUnfold(false);
                    }
                }
                // A full refresh is used because up to two rows change state in one tap.
                notifyDataSetChanged();
            }
        });
    }
}
