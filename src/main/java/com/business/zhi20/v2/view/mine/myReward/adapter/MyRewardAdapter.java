/*
 * Renders each RewardListBean into an item_reward_list row. Text fields get fixed label prefixes,
 * the use time is shown only when present, Glide loads two images, and a status label and icon are
 * picked from the numeric status. Because BaseQuickAdapter reuses holders, each conditional
 * setting is written in every branch so that values from a previously bound item do not carry
 * over.
 */
package com.business.zhi20.v2.view.mine.myReward.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.RewardListBean;

import java.util.List;

public class MyRewardAdapter extends BaseQuickAdapter<RewardListBean, BaseViewHolder> {
    public MyRewardAdapter(@Nullable List<RewardListBean> data) {
        super(R.layout.item_reward_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardListBean item) {
        helper.setText(R.id.reward_title, item.getName());
        helper.setText(R.id.reward_sub, item.getTitle());
        helper.setText(R.id.reward_sub_time1, "发放时间：" + item.getCreated_time());
        helper.setText(R.id.reward_sub_time2, "有效期至：" + item.getEffective_time());
        TextView effectiveTime = helper.getView(R.id.reward_sub_time3);
        // TextUtils.isEmpty treats null and "" alike and hides the row. Visibility is set in both
        // branches because a recycled row that showed a use time would otherwise keep showing it
        // for an item that has none.
        if (TextUtils.isEmpty(item.getCheck_time())) {
            effectiveTime.setVisibility(View.GONE);
        } else {
            effectiveTime.setVisibility(View.VISIBLE);
            effectiveTime.setText("使用时间：" + item.getCheck_time());
        }

        helper.setText(R.id.reward_sub_num, "数量：" + item.getNum());
        ImageView titleView = helper.getView(R.id.reward_title_img);
        ImageView imgView = helper.getView(R.id.reward_img);

        // The title icon falls back to reward_item_title_icon when loading fails; the cover load
        // below has no error image.
        Glide.with(mContext)
                .load(item.getIcon_img())
                .error(R.mipmap.reward_item_title_icon)
                .into(titleView);
        Glide.with(mContext)
                .load(item.getCover())
                .into(imgView);

        TextView statusTextView = helper.getView(R.id.reward_status_text);
        ImageView useStatusImg = helper.getView(R.id.reward_status_img);

        // Statuses 1, 2 and 3 each get their own label and icon. Any other value, for example 0,
        // gets the fallback label and reuses the icon of status 3.
        switch (item.getStatus()) {
            case 1:
                statusTextView.setText("待使用");
                useStatusImg.setImageResource(R.mipmap.zhi_v2_order_wait_deal);
                break;
            case 2:
                statusTextView.setText("已使用");
                useStatusImg.setImageResource(R.mipmap.zhi_v2_order_complete);
                break;
            case 3:
                statusTextView.setText("已失效");
                useStatusImg.setImageResource(R.mipmap.zhi_v2_order_cancel);
                break;
            default:
                statusTextView.setText("不可用");
                useStatusImg.setImageResource(R.mipmap.zhi_v2_order_cancel);
                break;
        }

    }
}
