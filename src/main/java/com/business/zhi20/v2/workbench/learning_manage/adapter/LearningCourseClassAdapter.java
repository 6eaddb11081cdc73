/*
 * Binds course category rows: each MyCourseCategoryBean fills the layout_course_classify row with
 * its category name and its total, finished and learning counts.
 */
package com.business.zhi20.v2.workbench.learning_manage.adapter;

import android.support.annotation.Nullable;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.LearningManagerBean;

import java.util.List;

public class LearningCourseClassAdapter extends BaseQuickAdapter<LearningManagerBean.MyCourseCategoryBean, BaseViewHolder> {
    public LearningCourseClassAdapter(@Nullable List<LearningManagerBean.MyCourseCategoryBean> data) {
        super(R.layout.layout_course_classify, data);
    }

    @Override
    protected void convert(BaseViewHolder item, LearningManagerBean.MyCourseCategoryBean classifyBean) {
        // %s inserts the total's string form, so a total of 5 reads "共 5"; the two counts below
        // are turned into text by concatenating an empty string before they are set.
        item.setText(R.id.tvClassNameNum, String.format("共 %s", classifyBean.total_nun));
        item.setText(R.id.tvClassName, classifyBean.cat_name);
        item.setText(R.id.tvCompletedNum, classifyBean.finished_num + "");
        item.setText(R.id.tvLearningNum, classifyBean.learning_num + "");
    }
}
