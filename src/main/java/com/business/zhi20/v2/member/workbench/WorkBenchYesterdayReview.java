/*
 * Shows the "yesterday review" entry on the workbench using the same layout as the customer card,
 * but with the summary area hidden and the "view all" row kept, which opens the review list.
 * setData sets the title to yesterday's date and shows the view only when a summary exists.
 */
package com.business.zhi20.v2.member.workbench;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.ViewWorkBenchYesterdayReviewBinding;
import com.business.zhi20.v2.loginReview.ReviewListActivity;
import com.example.commonlib.httplib.utils.DateUtil;

public class WorkBenchYesterdayReview extends FrameLayout {

    private ViewWorkBenchYesterdayReviewBinding binding;

    public WorkBenchYesterdayReview(@NonNull Context context) {
        super(context);
        init(context);
    }

    public WorkBenchYesterdayReview(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WorkBenchYesterdayReview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs from every constructor before any data arrives, so the row click works even before
     * setData.
     */
    private void init(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_work_bench_yesterday_review, this, true);
        // 隐藏摘要
        binding.llRoot.setVisibility(GONE);

        binding.rlToList.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ReviewListActivity.openActivity(getContext());
            }
        });
    }

    /**
     * The title takes the date one day before today, formatted with year, month and day. Only
     * exist_summary == 1 makes the view visible; 0 or any other value hides it.
     */
    public void setData(int exist_summary) {
        binding.benchTitleTime.setText(String.format("昨日回顾 %s", DateUtil.getAgoOrAfterDate(-1, "yyyy年MM月dd日")));

        if (exist_summary == 1) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }

    }
}
