/*
 * Binds one course learning record per row: Glide loads the thumbnail into ivPicture, and the
 * title, course_level and minutes studied fill the text views.
 */
package com.business.zhi20.v2.workbench.learning_manage.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.LearningManagerBean;

import java.util.List;

public class LearningDataListAdapter extends BaseQuickAdapter<LearningManagerBean.CourseLearningListBean, BaseViewHolder> {
    public LearningDataListAdapter(@Nullable List<LearningManagerBean.CourseLearningListBean> data) {
        super(R.layout.item_learning_data, data);
    }

    @Override
    protected void convert(BaseViewHolder item, LearningManagerBean.CourseLearningListBean courseLearningListBean) {
        // Glide is tied to the adapter's context, so the image request follows that context's
        // lifecycle.
        Glide.with(mContext).load(courseLearningListBean.thumb).into((ImageView) item.getView(R.id.ivPicture));
        item.setText(com.example.commonlib.R.id.tvName, courseLearningListBean.title);
        item.setText(R.id.tvLearingProgress, courseLearningListBean.course_level);
        // time_length is inserted unchanged, so a value of 30 shows as "学习时长 30 分钟".
        item.setText(R.id.tvLearingTime, String.format("学习时长 %s 分钟", courseLearningListBean.time_length));
    }
}
