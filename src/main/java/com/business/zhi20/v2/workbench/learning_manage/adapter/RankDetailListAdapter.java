/*
 * Binds rank board cards: Glide loads the background image, and a status line shows either a
 * not-ranked notice or the user's rank with part of the text recolored.
 */
package com.business.zhi20.v2.workbench.learning_manage.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.LearningManagerBean;

import java.util.List;

public class RankDetailListAdapter extends BaseQuickAdapter<LearningManagerBean.RankInProgressBean, BaseViewHolder> {
    public RankDetailListAdapter(@Nullable List<LearningManagerBean.RankInProgressBean> data) {
        super(R.layout.item_rank_list, data);
    }

    @Override
    protected void convert(BaseViewHolder item, LearningManagerBean.RankInProgressBean rankInProgressBean) {
        Glide.with(mContext).load(rankInProgressBean.background).into((ImageView) item.getView(R.id.ivPicture));
        String rank = rankInProgressBean.rank;
        // Only null counts as not ranked and shows "暂时未上榜"; an empty string still takes the ranked
        // branch.
        if (rank == null) {
            item.setText(R.id.tvRankState, "暂时未上榜");
        } else {
            String text = String.format("我的排名: 第 %s 名", rank);
            SpannableString spannableString = new SpannableString(text);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#1E223B"));
            // The span runs from the colon to the end of the text: for rank "3" the text is "我的排名:
            // 第 3 名", and everything from ':' onward gets #1E223B while the label before it keeps
            // the view's own color.
            spannableString.setSpan(colorSpan, text.indexOf(":"), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            item.setText(R.id.tvRankState, spannableString);
        }
    }
}
