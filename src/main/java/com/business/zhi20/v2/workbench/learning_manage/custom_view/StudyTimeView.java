/*
 * A compound view that inflates a data-bound study-time layout into itself. Its one public method
 * writes hours, minutes, two titles and a number with its unit into the bound text views.
 */
package com.business.zhi20.v2.workbench.learning_manage.custom_view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.LayoutStudyTimeBinding;

public class StudyTimeView extends ConstraintLayout {
    private LayoutStudyTimeBinding binding;

    public StudyTimeView(Context context) {
        super(context);
        setContentView(context);
    }

    public StudyTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(context);
    }

    private void setContentView(Context context) {
        // Attaching to this view means the layout's root views become its children.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_study_time, this, true);
    }

    public void setData(String title, String hours, String minutes,
                        String title2, String num, String unit) {
        // Each argument is set as text directly, so the caller supplies the formatted strings.
        binding.tvHours.setText(hours);
        binding.tvMinute.setText(minutes);
        binding.tvTitle1.setText(title);
        binding.tvTitle2.setText(title2);
        binding.tvNum.setText(num);
        binding.tvNumUnit.setText(unit);
    }
}
