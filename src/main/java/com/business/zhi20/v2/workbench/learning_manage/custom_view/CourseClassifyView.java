/*
 * Displays one course category's name, total, finished and in-progress counts, taken from a bean
 * given at construction. Only the bean constructor fills the texts; a view inflated from XML keeps
 * the layout's defaults.
 */
package com.business.zhi20.v2.workbench.learning_manage.custom_view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.LayoutCourseClassifyBinding;
import com.example.commonlib.httplib.bean.beanresponse.LearningManagerBean;

public class CourseClassifyView extends ConstraintLayout {

    private LayoutCourseClassifyBinding binding;
    private LearningManagerBean.MyCourseCategoryBean data;

    public CourseClassifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(context);
    }

    public CourseClassifyView(Context context, LearningManagerBean.MyCourseCategoryBean bean) {
        super(context);
        // The bean is stored before setContentView because that method reads it; swapping these
        // two lines would leave the texts unset.
        data = bean;
        setContentView(context);
    }

    private void setContentView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_course_classify, this, true);
        if (data != null){
            // For example, a total of 12 is shown as "共 12".
            binding.tvClassNameNum.setText(String.format("共 %s",data.total_nun));
            binding.tvClassName.setText(data.cat_name);
            binding.tvCompletedNum.setText(""+data.finished_num);
            binding.tvLearningNum.setText(""+data.learning_num);
        }
    }
}
