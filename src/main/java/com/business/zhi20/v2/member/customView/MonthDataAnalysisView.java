/*
 * Shows one month's member analysis in two linked parts: a stack of text rows and a three-column
 * grid of items. init inflates the layout, gives the grid a GridLayoutManager with three spans and
 * an empty MonthDataAdapter, and adds a side-gap decoration. setData then rebuilds both parts from
 * one MonthAddAnalysisBean. Each analysis entry present in the bean adds one text row and one grid
 * item, always in the order potential, retail, service. setData relies on the fields that init
 * assigns, so it works only on a constructed view.
 */
package com.business.zhi20.v2.member.customView;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.member.adapter.MonthDataAdapter;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.MonthAddAnalysisBean;
import com.example.commonlib.httplib.bean.beanresponse.PotentialUserAnalysisBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MonthDataAnalysisView extends FrameLayout {
    MonthDataAdapter adapter;

    LinearLayout lineTextLayout;

    public MonthDataAnalysisView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MonthDataAnalysisView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MonthDataAnalysisView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_member_month_data_analysis,
                this, true);
        RecyclerView monthList = inflate.findViewById(R.id.month_list);
        lineTextLayout = inflate.findViewById(R.id.moth_lineText_layout);
        monthList.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new MonthDataAdapter(new ArrayList<>());
        monthList.setAdapter(adapter);
        // Every cell gets this value as both its left and right offset, so two neighbouring cells
        // are separated by twice the value. No top or bottom offset is added, so rows touch
        // vertically.
        int row_space = Util.dip2px(context, 2);

        monthList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = row_space;
                outRect.right = row_space;
            }
        });


    }

    public void setData(MonthAddAnalysisBean body) {
        // A null body returns before anything is cleared, so the rows and grid from the previous
        // call stay on screen.
        if (body == null) return;
        // Clearing first keeps repeated calls from stacking duplicate rows; the grid is replaced
        // as a whole by setNewData below.
        lineTextLayout.removeAllViews();
        List<PotentialUserAnalysisBean> monthDataBeanList = new ArrayList<>();

        // Each of the three entries is optional, and a missing one is skipped in both parts, so
        // the grid ends up with zero to three items. setTitleName writes the grid label onto the
        // bean the caller passed in.
        if (body.potential_user_analysis != null) {
            MonthDataAnalysisItemView one = new MonthDataAnalysisItemView(getContext());
            one.setData("· 潜在会员分析", body.potential_user_analysis.getMsg());
            // The bottom padding separates this row from the next one. The service row below gets
            // no padding because it is added last.
            one.setPadding(0, 0, 0, Util.dip2px(getContext(),16));
            lineTextLayout.addView(one);
            body.potential_user_analysis.setTitleName("潜在会员");
            monthDataBeanList.add(body.potential_user_analysis);
        }
        if (body.retail_user_analysis != null) {
            MonthDataAnalysisItemView one = new MonthDataAnalysisItemView(getContext());
            one.setData("· 零售会员分析", body.retail_user_analysis.getMsg());
            one.setPadding(0, 0, 0, Util.dip2px(getContext(),16));
            lineTextLayout.addView(one);

            body.retail_user_analysis.setTitleName("零售会员");
            monthDataBeanList.add(body.retail_user_analysis);

        }
        if (body.service_user_analysis != null) {
            MonthDataAnalysisItemView one = new MonthDataAnalysisItemView(getContext());
            one.setData("· 分销会员分析", body.service_user_analysis.getMsg());
            lineTextLayout.addView(one);

            body.service_user_analysis.setTitleName("分销会员");
            monthDataBeanList.add(body.service_user_analysis);

        }
        // A body with all three entries null still reaches this call with an empty list, which
        // empties the grid.
        adapter.setNewData(monthDataBeanList);

    }

}
