/*
 * Shows a study-time title and a bar chart built from dated values. It also shows a calendar icon
 * whose taps go to a caller-supplied callback. Callers register the callback, pass data with
 * setData, and may hide the icon with setShowState.
 */
package com.business.zhi20.v2.workbench.learning_manage.custom_view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.LayoutStudyTimeAnalysisBinding;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.httplib.bean.beanresponse.LearningManagerBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//学习数据分析
public class LearningDataAnalysisView extends ConstraintLayout {

    private LayoutStudyTimeAnalysisBinding binding;

    private ClickDateInterface clickDateInterface;

    public LearningDataAnalysisView(Context context) {
        super(context);
        setContentView(context);
    }

    public LearningDataAnalysisView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(context);
    }

    private void setContentView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_study_time_analysis, this, true);
        setListener();
    }

    private void setListener() {
        binding.ivStudyCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a registered callback the tap does nothing.
                if (clickDateInterface != null) clickDateInterface.clickDateWindow();
            }
        });
    }


    public void setClickDateWindowInterface(ClickDateInterface clickDateInterface) {
        this.clickDateInterface = clickDateInterface;
    }


    /**
     * analysisBean must be non-null. The title is set even when there are no chart points, while a
     * null or empty list leaves the chart untouched.
     */
    public void setData(LearningManagerBean.LearningDurationBean analysisBean) {
        binding.tvStudyTime.setText(analysisBean.title);
        List<LearningManagerBean.LearningDurationBean.ChartDataBean> list = analysisBean.chart_data;
        // The size check also keeps Collections.max from throwing on an empty list.
        if (list != null && list.size() > 0) {
            List<Float> valList = new ArrayList<>();
            List<String> dateList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // Values and labels are collected side by side, so index i of both lists describes
                // the same bar.
                valList.add(Float.valueOf(list.get(i).value));
                dateList.add(list.get(i).time);
            }
            MLog.e("chart_data = " + new Gson().toJson(valList));
            // The largest value is passed along with 0f; for values 1.5, 3 and 2 the chart gets 3
            // and 0f with the three time labels.
            binding.vStudyAnalysisBarView.setData(dateList, valList, Collections.max(valList), 0f);
        }
    }

    /**
     * true shows the calendar icon; false removes it from the layout with GONE.
     */
    public void setShowState(boolean showState) {
        binding.ivStudyCalendar.setVisibility(showState ? View.VISIBLE : View.GONE);
    }

    public interface ClickDateInterface {
        void clickDateWindow();
    }

}
