/*
 * Binds team study rank rows: each ListBean supplies the rank, user name, formatted time and
 * avatar, and row backgrounds alternate by adapter position.
 */
package com.business.zhi20.v2.workbench.learning_manage.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.LearRankDetailBean;

import java.util.List;

public class LearningRankListAdapter extends BaseQuickAdapter<LearRankDetailBean.TeamRankBean.ListBean, BaseViewHolder> {
    public LearningRankListAdapter(@Nullable List<LearRankDetailBean.TeamRankBean.ListBean> data) {
        super(R.layout.item_learning_rank, data);
    }

    /**
     * Even positions get #F5F6F9 and odd ones white, so positions 0, 2 and 4 share one color and
     * 1, 3 and 5 the other.
     */
    @Override
    protected void convert(BaseViewHolder item, LearRankDetailBean.TeamRankBean.ListBean listBean) {
        ((LinearLayout) item.getView(R.id.llRoot)).setBackgroundColor(Color.parseColor(item.getAdapterPosition() % 2 == 0 ? "#F5F6F9" : "#ffffff"));
        item.setText(R.id.tvRank, listBean.rank);
        item.setText(com.example.commonlib.R.id.tvName, listBean.username);
        item.setText(R.id.tvHours, listBean.time_format);
        // An empty or null headimg falls back to the bundled default avatar; both branches load
        // into ivHead, so a recycled row always gets a new image request.
        if (!TextUtils.isEmpty(listBean.headimg)) {
            Glide.with(mContext).load(listBean.headimg).into((ImageView) item.getView(R.id.ivHead));
        } else {
            Glide.with(mContext).load(R.mipmap.icon_default_avatar).into((ImageView) item.getView(R.id.ivHead));
        }
    }
}
