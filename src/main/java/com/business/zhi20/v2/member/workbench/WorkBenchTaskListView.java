/*
 * Shows a task list card under a fixed title. init inflates the shared common layout, attaches an
 * adapter that starts empty and wires two taps. setData fills the pending-count label, sets the
 * title and replaces the list.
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
import com.business.zhi20.v2.member.workbench.adapter.WorkBenchTaskListAdapter;
import com.business.zhi20.v2.view.task.WelfareCenterActivity;
import com.business.zhi20.v2.view.task.customview.TaskIntentRouterUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.httplib.bean.beanresponse.WelfareTaskBean;

import java.util.ArrayList;
import java.util.List;

public class WorkBenchTaskListView extends FrameLayout {
    private ItemViewWorkBenchCommonBinding binding;
    private WorkBenchTaskListAdapter taskListAdapter;

    public WorkBenchTaskListView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public WorkBenchTaskListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WorkBenchTaskListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * context is final so the listeners below can capture it. A tap on a row hands that row's task
     * to TaskIntentRouterUtil, and a tap on the title bar opens WelfareCenterActivity.
     */
    private void init( final Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_view_work_bench_common, this, true);
        taskListAdapter = new WorkBenchTaskListAdapter(new ArrayList<WelfareTaskBean>());
        binding.commonList.setLayoutManager(new LinearLayoutManager(context));
        binding.commonList.setAdapter(taskListAdapter);
        taskListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position comes from the adapter, so getItem reads from the list last passed to
                // setData.
                TaskIntentRouterUtil.getInstance().intentJump(context, taskListAdapter.getItem(position));
            }
        });
        binding.benchTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WelfareCenterActivity.launch(context);
            }
        });
    }

    public void setData(List<WelfareTaskBean> list, int count) {
        // count is shown as given and is not checked against list.size(); a count of 3 reads "待完成
        // 3".
        String text = String.format("待完成 %s", count);
        binding.benchRightText.setText(text);
        binding.benchTitle.setText("完成任务，开启健康事业");
        // setNewData replaces the adapter's rows wholesale; until the first call the list stays
        // empty.
        taskListAdapter.setNewData(list);
    }
}
