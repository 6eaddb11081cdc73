/*
 * Binds the rows of the user's course history: thumbnail, title, a progress label and a progress
 * bar driven by the same percent, plus a divider under every row except the last.
 */
package com.business.zhi20.v2.workbench.learning_manage.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.LearningManagerBean;

import java.util.List;

public class LearningHistoryAdapter extends BaseQuickAdapter<LearningManagerBean.MyCourseBean, BaseViewHolder> {
    public LearningHistoryAdapter(@Nullable List<LearningManagerBean.MyCourseBean> data) {
        super(R.layout.item_learning_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearningManagerBean.MyCourseBean myCourseBean) {
        Glide.with(mContext).load(myCourseBean.thumb).into((ImageView) helper.getView(R.id.ivPicture));
        helper.setText(com.example.commonlib.R.id.tvName, myCourseBean.title);
        // %d needs an integer percent and %% prints a literal percent sign, so 40 becomes
        // "学习至40%"; the next line sets the bar to the same 40.
        helper.setText(R.id.tvLearingProgress, String.format("学习至%d%%", myCourseBean.percent));
        ((ProgressBar) helper.getView(R.id.progressBar)).setProgress(myCourseBean.percent);
        // The divider shows on every row but the last: with 3 items, positions 0 and 1 show it and
        // position 2 hides it.
        helper.setVisible(R.id.vLine, helper.getAdapterPosition() != mData.size() - 1);
    }
}
