/*
 * Builds the annual target card: a container of target rows plus an adjust button that only shows
 * a fixed toast message. setData clears the container and adds one WorkBenchTargetView. Its title
 * depends on the type flag, and its data is the first group of performance targets. The loop runs
 * three times, but only index 0 has a case, so each call adds exactly one row.
 */
package com.business.zhi20.v2.member.workbench;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.WorkBenchBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 年度目标
 *
 */
public class WorkBenchGoalView extends FrameLayout {
    LinearLayout targetLayout;
    Button adjustButton;

    public WorkBenchGoalView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public WorkBenchGoalView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WorkBenchGoalView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View inflate = inflate(context, R.layout.view_work_bench_goal, this);
        targetLayout = inflate.findViewById(R.id.target_Layout);

        adjustButton = inflate.findViewById(R.id.btn_adjust);
        // The button changes no data; it only shows a fixed toast message.
        adjustButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.showTextBToast2(getContext(),
                        "请联系专属KA或客服调整\n业绩目标！");
            }
        });



    }

    /**
     * targetBean must not be null, because its fields are read with no check. A true type gives
     * the title "<month> 业绩目标", and false gives "<year>年 <month> 月业绩目标". The flag is also passed
     * on to the target view.
     */
    public void setData(WorkBenchBean.AnnualTargetBean targetBean, boolean type) {

        // Clearing first stops repeated calls from adding more rows each time.
        targetLayout.removeAllViews();
        for (int j = 0; j < 3; j++) {
            WorkBenchTargetView targetView = new WorkBenchTargetView(getContext());

            List<WorkBenchBean.AnnualTargetBean.PerformanceTargetBean> data = new ArrayList<>();
            String title = "";
            switch (j) {
                case 0:
                    if (type) {
                        title = String.format("%s 业绩目标", targetBean.month);
                    } else {
                        title = String.format("%s年 %s 月业绩目标", targetBean.year, targetBean.month);
                    }
                    // Without performanceTarget the adjust button is hidden and the target view
                    // gets an empty list. With performanceTarget the button is shown again.
                    if (targetBean.performanceTarget == null) {
                        adjustButton.setVisibility(GONE);
                    } else {
                        adjustButton.setVisibility(VISIBLE);
                        // Only the first inner list is used, so a non-null performanceTarget must
                        // have at least one element or get(0) throws.
                        data.addAll(targetBean.performanceTarget.get(0));

                    }
                    targetView.setData(title, data, type);
                    targetLayout.addView(targetView);

                    break;
            }

        }

    }
}
