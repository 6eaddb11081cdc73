/*
 * Shows a review card listing one text row per task item, each row preceded by a thin divider.
 * init inflates the layout and finds the title, the tip and the list container. setData hides the
 * card on null; otherwise it sets the fixed title and the tip and rebuilds the list from the task
 * items.
 */
package com.business.zhi20.v2.loginReview.coustomview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.ReviewContentCommonItemBean;
import com.example.commonlib.httplib.bean.beanresponse.ReviewContentNetBen;

public class GrowthReView extends FrameLayout {
    TextView titleText;
    TextView tipText;

    LinearLayout growthList;

    public GrowthReView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public GrowthReView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GrowthReView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        View root = LayoutInflater.from(context).inflate(R.layout.view_review_growth, this, true);
        titleText = root.findViewById(R.id.review_top_title);
        tipText = root.findViewById(R.id.review_top_tip);
        growthList = root.findViewById(R.id.growth_ll);
    }
    /**
     * Null hides the card, and a later non-null call shows it again. The title is fixed; only the
     * tip text comes from the data.
     */
    public void setData(ReviewContentNetBen.ReviewContentTask tasks) {
        if(tasks == null){
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        titleText.setText("昨日成长");
        tipText.setText(tasks.msg);
        // Clearing first makes repeated setData calls replace the rows instead of adding to them.
        growthList.removeAllViews();
        // Each item adds two children, a divider then a row, so three tasks give six children,
        // with a divider above the first row as well.
        for(ReviewContentCommonItemBean item : tasks.tasks){
            View line = new View(getContext());
            // A full-width divider whose height is what Util.dip2px returns for 0.5.
            line.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, Util.dip2px(getContext(), 0.5f)));
            line.setBackgroundColor(Color.parseColor("#E4E5ED"));
            growthList.addView(line);
            CommonTextContentReview reView = new CommonTextContentReview(getContext());
            // Rows are built with setGrowthReviewData from the item's name only.
            reView.setGrowthReviewData( item.getName());
            growthList.addView(reView);
        }
    }
}
