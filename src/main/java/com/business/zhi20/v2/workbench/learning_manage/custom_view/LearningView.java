/*
 * A custom view for the learning-management summary. It inflates a data-bound layout into itself
 * and sets up a two-column course grid and click targets that open the rank, learning-data and
 * team screens. setData then fills in the weekly rank, the counters and the course categories. An
 * odd last category is moved out of the grid into a full-width footer view.
 */
package com.business.zhi20.v2.workbench.learning_manage.custom_view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.LayoutLearningBinding;
import com.business.zhi20.v2.workbench.learning_manage.LearningDataActivity;
import com.business.zhi20.v2.workbench.learning_manage.LearningRankActivity;
import com.business.zhi20.v2.workbench.learning_manage.adapter.LearningCourseClassAdapter;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.LearningManagerBean;
import com.example.commonlib.httplib.bean.beanresponse.MainDataSecurity;
import com.example.commonlib.widget.rlvmanager.GridSpacingItemDecoration;
import com.elvato.commercialcollege.activity.CollegeWebActivity;
import com.elvato.commercialcollege.activity.MyTeamActivity;

import java.util.List;

public class LearningView extends ConstraintLayout {
    private LayoutLearningBinding binding;
    private LearningCourseClassAdapter adapter;

    public LearningView(Context context) {
        super(context);
        setContentView(context);
    }

    public LearningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(context);
    }

    private void setContentView(final Context context) {
        // attachToRoot is true, so this ConstraintLayout becomes the parent of the inflated
        // layout; every later method works through the binding stored here.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_learning, this, true);
        // The span count of 2 is what setListData pairs against when it decides whether a category
        // is left over for the footer.
        binding.rvCourse.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.rvCourse.addItemDecoration(new GridSpacingItemDecoration(2, Util.dip2px(4), false));
        // The adapter starts with no items; rows only arrive when setData calls setListData.
        adapter = new LearningCourseClassAdapter(null);
        binding.rvCourse.setAdapter(adapter);

        binding.llToRank.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LearningRankActivity.openActivity(getContext());
            }
        });
        binding.vClickOne.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LearningDataActivity.openActivity(getContext());
            }
        });
        binding.vClickTeam.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads a cached MainDataSecurity object stored under "dataSecurity_data". If
                // there is no cached object, or it has no school_team, the native team screen
                // opens instead of the web page.
                MainDataSecurity data = (MainDataSecurity) SpUtils.getObject(context, "dataSecurity_data");
                if (data == null || data.school_team == null) {
                    MyTeamActivity.Companion.open(context);
                } else {
                    // Opens CollegeWebActivity on the school_team URL, with the title "My team"
                    // and need_login set to true.
                    context.startActivity(new Intent(context, CollegeWebActivity.class)
                                    .putExtra("link", data.school_team.getUrl())
                                    .putExtra("title", "我的团队")
                                    .putExtra("need_login", true)
                    );
                }
            }
        });
        binding.vClickNote.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void setListData(List<LearningManagerBean.MyCourseCategoryBean> list) {
        // Footers are cleared first so that calling setData again never stacks a second
        // CourseClassifyView.
        adapter.removeAllFooterView();
        // With an odd count, for example 5 categories, the first 4 fill two full grid rows and the
        // fifth becomes the footer. An empty list is even and simply sets no rows, while a null
        // list throws here.
        if (list.size() % 2 != 0) {
            LearningManagerBean.MyCourseCategoryBean categoryBean;
            if (list.size() != 1) {
                categoryBean = list.get(list.size() - 1);
                // This removes the item from the caller's list itself, so the bean's
                // my_course_category is one item shorter afterwards.
                list.remove(list.size() - 1);
                adapter.setNewData(list);
            } else {
                categoryBean = list.get(0);
                // A single category leaves the grid empty and is shown only as the footer.
                adapter.setNewData(null);
            }
            CourseClassifyView classifyView = new CourseClassifyView(getContext(), categoryBean);
            adapter.addFooterView(classifyView);
        } else {
            adapter.setNewData(list);
        }
    }

    public void setData(LearningManagerBean learningManagerBean) {
        LearningManagerBean.WeekRankBean rankBean = learningManagerBean.week_rank;
        // week_rank must be non-null. When is_study is 0 the text reads "not yet started
        // studying", the arrow is hidden and the first colour is used. Otherwise it shows "rank N"
        // using rankBean.rank.
        binding.tvStudyRank.setText(rankBean.is_study == 0 ? "尚未开始学习" : String.format("第%s名", rankBean.rank));
        binding.ivArrow.setVisibility(rankBean.is_study == 0 ? GONE : VISIBLE);
        binding.tvStudyRank.setTextColor(Color.parseColor(rankBean.is_study == 0 ? "#ff7b7f93" : "#ff1e223b"));

        binding.tvCompletedRateVal.setText(learningManagerBean.finished_ratio);
        binding.tvMyTeamVal.setText(learningManagerBean.my_team_num);
        binding.tvMyNoteVal.setText(learningManagerBean.my_note_num);

        setListData(learningManagerBean.my_course_category);
    }
}
