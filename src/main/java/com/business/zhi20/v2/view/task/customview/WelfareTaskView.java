/*
 * Card for one welfare task group showing the group name, an optional deadline and its tasks in a
 * RecyclerView through WelfareTaskAdapter. In the achievement tab a group of more than three tasks
 * starts collapsed to the first three, and the bottom bar toggles between that slice and the full
 * list, with bottomText's selected state marking expansion. Row taps and child taps each check the
 * lock and finish flags, then either claim the reward through TaskReceiveRewardUtil or route
 * through TaskIntentRouterUtil.
 */
package com.business.zhi20.v2.view.task.customview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.task.adapter.WelfareTaskAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.WelfareTaskBean;

import java.util.ArrayList;
import java.util.List;

public class WelfareTaskView extends FrameLayout {
    TextView title;
    TextView bottomText;
    TextView endTime;
    LinearLayout bottomLayout;
    WelfareTaskAdapter adapter;

    /**
     * Full task list from the last setData, kept so the toggle can switch between slice and whole;
     * null until setData runs.
     */
    List<WelfareTaskBean> tasks;

    public WelfareTaskView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public WelfareTaskView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WelfareTaskView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View layout = LayoutInflater.from(context).inflate(R.layout.view_welfare_task, this, true);
        title = layout.findViewById(R.id.task_title);
        RecyclerView list = layout.findViewById(R.id.task_list);
        bottomText = layout.findViewById(R.id.task_bottom_text);
        bottomLayout = layout.findViewById(R.id.task_bottom_layout);
        endTime = layout.findViewById(R.id.top_endTime);
        adapter = new WelfareTaskAdapter(new ArrayList<>());
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        bottomLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected means expanded, so this tap collapses back to the first three, e.g.
                // five tasks show items 0 to 2 again.
                if (bottomText.isSelected()) {
                    bottomText.setText("展开");
                    bottomText.setSelected(false);
                    if (tasks == null) return;
                    adapter.setNewData(tasks.subList(0, 3));
                } else {
                    bottomText.setText("收起");
                    bottomText.setSelected(true);
                    if (tasks == null) return;
                    adapter.setNewData(tasks);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WelfareTaskBean item = WelfareTaskView.this.adapter.getItem(position);
                // Locked rows only toast the lock message, and only when one is set.
                if (item.is_lock == 1) {
                    if (!TextUtils.isEmpty(item.lock_msg))
                        Util.showTextToast(context, item.lock_msg);
                    return;
                }
                // A finished task, awarded or not, does not route on a row tap; claiming is left
                // to the child click.
                if (item.is_finish == 1 && item.is_award == 0 ||
                        item.is_finish == 1 && item.is_award == 1
                ) {
                    return;
                }
                TaskIntentRouterUtil.getInstance().intentJump(context, item);
            }
        });
        this.adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WelfareTaskBean item = WelfareTaskView.this.adapter.getItem(position);
                // Child clicks on a locked row are ignored without a message.
                if (item.is_lock == 1) return;
                if (item.is_finish == 1 && item.is_award == 0) {//放行
                    // Finished but unclaimed starts the claim check, which needs context to be a
                    // BaseActivity.
                    TaskReceiveRewardUtil.getInstance().taskCheck((BaseActivity) context, item.id);
                } else if (item.is_finish == 1 && item.is_award == 1) {
                } else {
                    // Unfinished tasks route just as a row tap does.
                    TaskIntentRouterUtil.getInstance().intentJump(context, item);
                }
            }
        });
    }

    public void setData(WelfareTaskBean bean, boolean selectTabAchievement) {
        tasks = bean.list;
        title.setText(bean.name);
        // Resets to collapsed so a reused view does not keep the previous group's expanded state.
        bottomText.setSelected(false);
        adapter.setSelectTabAchievement(selectTabAchievement);
        // Only the achievement tab with more than three tasks gets the toggle; otherwise the bar
        // is hidden and every task shows, e.g. four tasks in another tab all appear.
        if (selectTabAchievement && bean.list.size() > 3) {
            bottomLayout.setVisibility(VISIBLE);
            adapter.setNewData(bean.list.subList(0, 3));
        } else {
            bottomLayout.setVisibility(GONE);
            adapter.setNewData(bean.list);
        }

        // An empty or null end_at hides the deadline line.
        if (TextUtils.isEmpty(bean.end_at))
            endTime.setVisibility(GONE);
        else {
            endTime.setVisibility(VISIBLE);
            endTime.setText("截止：" + bean.end_at);
        }
    }
}
