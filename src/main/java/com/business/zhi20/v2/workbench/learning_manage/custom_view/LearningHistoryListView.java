/*
 * Shows the user's course history in a RecyclerView with a link to the full course list. Rows are
 * filled through setData. A tap opens either the course detail screen or a guidance screen,
 * depending on a stored preference flag.
 */
package com.business.zhi20.v2.workbench.learning_manage.custom_view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.LayoutLearningHistoryBinding;
import com.business.zhi20.v2.view.home.activity.CommercialcollegeGuidanceActivity;
import com.business.zhi20.v2.workbench.learning_manage.adapter.LearningHistoryAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.LearningManagerBean;
import com.elvato.commercialcollege.activity.CourseDetailsActivity;
import com.elvato.commercialcollege.activity.MineCourseListActivity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LearningHistoryListView extends ConstraintLayout {

    private LayoutLearningHistoryBinding binding;
    private LearningHistoryAdapter adapter;

    public LearningHistoryListView(Context context) {
        super(context);
        setContentView(context);
    }

    public LearningHistoryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(context);
    }

    private void setContentView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_learning_history, this, true);
        binding.rvHistory.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Puts a 0.5dp gap, converted to pixels, beneath each row as a divider.
                outRect.bottom = Util.dip2px(0.5f);
            }
        });
        adapter = new LearningHistoryAdapter(null);
        binding.rvHistory.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // "isJumpCollege" defaults to true when unset, so details open unless the flag was
                // saved as false. The row's cm_id is what gets parsed to an int here, and a
                // non-numeric value throws NumberFormatException.
                if (SpUtils.getBoolean(getContext(), "isJumpCollege", true)){
                    //跳转详情
                    CourseDetailsActivity.open(getContext(), Integer.parseInt(((LearningManagerBean.MyCourseBean) LearningHistoryListView.this.adapter.getData().get(position)).cm_id));
                } else {
                    // With the flag false the guidance screen opens, and the row's id is not read.
                    CommercialcollegeGuidanceActivity.openActivity(getContext());
                }
            }
        });
        binding.tvToAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This link ignores the preference flag and opens the course list screen directly.
                getContext().startActivity(new Intent(getContext(), MineCourseListActivity.class));
            }
        });
    }


    /**
     * Replaces all rows; the click handler reads rows back from the adapter by position, so it
     * sees the list set here.
     */
    public void setData(List<LearningManagerBean.MyCourseBean> list) {
        adapter.setNewData(list);
    }
}
