/*
 * Binds one row of the monthly goods ranking: rank, user name, amount, today's added amount and an
 * avatar.
 */
package com.business.zhi20.v2.member.workbench.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.WorkBenchBean;

import java.util.List;

public class WorkBenchRankingAdapter extends BaseQuickAdapter<WorkBenchBean.MonthGoodsRankBean.RankListBean, BaseViewHolder> {

    public WorkBenchRankingAdapter(@Nullable List<WorkBenchBean.MonthGoodsRankBean.RankListBean> data) {
        super(R.layout.item_work_bench_ranking, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkBenchBean.MonthGoodsRankBean.RankListBean item) {
        helper.setText(R.id.ranking_num, item.rank);
        helper.setText(R.id.ranking_name, item.username);
        helper.setText(R.id.ranking_money, item.out_amount);
        // Today's amount gets a fixed "today +" prefix, so "300" is shown as "今日+300".
        helper.setText(R.id.ranking_add, String.format("今日+%s",item.today_out_amount));

        // TextUtils.isEmpty covers both null and "", and in either case the bundled default avatar
        // is loaded instead of a URL.
        RequestBuilder<Drawable> apply = !TextUtils.isEmpty(item.head_img) ? Glide.with(mContext).load(item.head_img) : Glide.with(mContext).load(R.mipmap.icon_default_avatar);
        apply.into((ImageView) helper.getView(R.id.ivHead));

    }
}
