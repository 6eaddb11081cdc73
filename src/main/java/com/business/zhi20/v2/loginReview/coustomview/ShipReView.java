/*
 * A revenue card that inflates a fixed layout into itself and fills it from one revenue object.
 * Each constructor runs init, which looks up the title, tip, amount and row-container views once.
 * Every later setData call rewrites the header texts and rebuilds the container as a divider, a
 * distribution row, another divider and a retail row.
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
import com.example.commonlib.httplib.bean.beanresponse.ReviewContentNetBen;
import com.example.commonlib.widget.PingFangBoldTextView;

public class ShipReView extends FrameLayout {

    LinearLayout growthLayout;
    TextView titleText;
    TextView tipText;
    PingFangBoldTextView earningsText;

    public ShipReView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ShipReView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShipReView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Because attachToRoot is true, the inflated children are added to this FrameLayout and
        // the returned view is this view itself, so the lookups below search its own children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_review_growth, this, true);
        titleText = rootView.findViewById(R.id.review_top_title);
        tipText = rootView.findViewById(R.id.review_top_tip);
        earningsText = rootView.findViewById(R.id.review_top_right);
        growthLayout = rootView.findViewById(R.id.growth_ll);
    }

    public void setData(ReviewContentNetBen.ReviewContentRevenue data) {
        // A null revenue hides the whole card and valid revenue shows it again; this method is
        // the only place the view's visibility changes.
        if (data == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        titleText.setText("昨日营收");
        tipText.setText(data.suggest_msg);
        earningsText.setText("¥" + (data.user_total_earnings));
        // Clearing first makes repeated setData calls replace the rows; without it every call
        // would append another four children below the old ones.
        growthLayout.removeAllViews();
        // Each divider is a new View, because one view instance cannot be added to a parent twice.
        View line0 = new View(getContext());
        // The half-dp height goes through Util.dip2px, so the line keeps the same physical
        // thickness across screen densities.
        line0.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(getContext(), 0.5f)));
        line0.setBackgroundColor(Color.parseColor("#E4E5ED"));
        growthLayout.addView(line0);
        CommonTextContentReview review0 = new CommonTextContentReview(getContext());
        review0.setData("分销营收", "¥" + data.user_distribution_earnings, false);
        growthLayout.addView(review0);
        View line01 = new View(getContext());
        line01.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(getContext(), 0.5f)));
        line01.setBackgroundColor(Color.parseColor("#E4E5ED"));
        growthLayout.addView(line01);
        // Same pattern as the row above, so the container ends with exactly four children:
        // divider, distribution row, divider, retail row.
        CommonTextContentReview review1 = new CommonTextContentReview(getContext());
        review1.setData("零售营收", "¥" + data.user_retail_earnings, false);
        growthLayout.addView(review1);
    }
}
