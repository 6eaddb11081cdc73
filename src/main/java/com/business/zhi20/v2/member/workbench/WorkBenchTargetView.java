/*
 * Shows a titled list of performance targets, with an optional link to the full target list.
 * setData picks the header style from the title. For the customer-target title it folds pairs of
 * list items into single rows, then hands the list to the adapter that init created empty.
 */
package com.business.zhi20.v2.member.workbench;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.ItemViewWorkBenchCommonBinding;
import com.business.zhi20.v2.member.workbench.adapter.WorkBenchTargetAdapter;
import com.business.zhi20.v2.workbench.kpi_targets.KpiTargetsActivity;
import com.example.commonlib.httplib.bean.beanresponse.WorkBenchBean;

import java.util.ArrayList;
import java.util.List;

public class WorkBenchTargetView extends FrameLayout {
    private ItemViewWorkBenchCommonBinding binding;
    private WorkBenchTargetAdapter targetAdapter;

    public WorkBenchTargetView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public WorkBenchTargetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WorkBenchTargetView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_view_work_bench_common, this, true);
        targetAdapter = new WorkBenchTargetAdapter(new ArrayList<WorkBenchBean.AnnualTargetBean.PerformanceTargetBean>());
        binding.commonList.setLayoutManager(new LinearLayoutManager(context));
        binding.commonList.setAdapter(targetAdapter);
    }

    /**
     * isDetail matters only for titles other than the customer-target and other-target titles; in
     * detail mode the right icon is hidden and no link is wired.
     */
    public void setData(String title, List<WorkBenchBean.AnnualTargetBean.PerformanceTargetBean> list,  boolean isDetail) {
        binding.benchTitle.setText(title);
        if (!title.equals("客户目标") && !title.equals("其他目标")) {
            binding.benchRightIcon.setVisibility(isDetail ? GONE : VISIBLE);
            if (!isDetail) {
                binding.benchRightText.setText("所有目标");
                // A new listener is attached on each non-detail call, replacing the previous one;
                // it opens KpiTargetsActivity.
                binding.benchRightText.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        KpiTargetsActivity.openActivity(getContext());
                    }
                });
            }
        } else {
            binding.benchRightText.setVisibility(GONE);
            binding.benchRightIcon.setVisibility(GONE);
            // With six or more items, each item is set to type 1, and items 1, 3 and 5 are stored
            // on items 0, 2 and 4 as their partners. For example, A,B,C,D,E,F becomes A(B), C(D),
            // E(F). The caller's list is changed in place.
            if (title.equals("客户目标") && list.size() >= 6) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setItemType(1);
                }
                list.get(0).performanceTargetBean = list.get(1);
                list.get(2).performanceTargetBean = list.get(3);
                list.get(4).performanceTargetBean = list.get(5);
                // Removal runs from the highest index down, so each removal leaves the lower
                // indices still pointing at the intended items. Items past index 5 stay in the
                // list, typed 1 but without a partner.
                list.remove(5);
                list.remove(3);
                list.remove(1);
            }
        }
        targetAdapter.setNewData(list);
    }
}
