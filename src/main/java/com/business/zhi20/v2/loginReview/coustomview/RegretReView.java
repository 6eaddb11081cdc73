/*
 * Shows a review card with an unbind count, a refund count row and two tap targets. setData stores
 * the customer id and the unbind tip text in fields. The click listeners set up in init read those
 * fields at tap time, so a tap reflects the latest setData call. Tapping the main layout opens
 * ChurnCustomerActivity with the stored id, and tapping the left text shows the stored tip as a
 * toast.
 */
package com.business.zhi20.v2.loginReview.coustomview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.loginReview.ChurnCustomerActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.ReviewContentNetBen;
import com.example.commonlib.widget.PingFangBoldTextView;

public class RegretReView extends FrameLayout {
    TextView titleText;
    TextView tipText;

    PingFangBoldTextView rightNumText;

    PingFangBoldTextView regretNumText;

    CommonTextContentReview commonText;

    /**
     * Set by setData and read on tap; it stays null until setData runs with non-null data.
     */
    String churnCustomerId;
    /**
     * Only replaced when the data part is present, so an older tip survives a call whose data is
     * null.
     */
    String unbindTips;

    public RegretReView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public RegretReView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RegretReView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context){
        View root = LayoutInflater.from(context).inflate(R.layout.view_review_regret, this, true);
        titleText = root.findViewById(R.id.review_top_title);
        tipText = root.findViewById(R.id.review_top_tip);
        rightNumText = root.findViewById(R.id.review_top_right);
        regretNumText = root.findViewById(R.id.regret_number);
        commonText = root.findViewById(R.id.commonText);
        RelativeLayout regretLayout = root.findViewById(R.id.regret_layout);
        TextView regretLeft = root.findViewById(R.id.regret_left);

        regretLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads churnCustomerId when tapped, not when the listener is created.
                ChurnCustomerActivity.openActivity(context, churnCustomerId);
            }
        });

        regretLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty tip shows nothing.
                if(!TextUtils.isEmpty(unbindTips)){
                    Util.showTextBToast2(context, unbindTips);
                }
            }
        });
    }
    public void setData(ReviewContentNetBen.ReviewContentFail user_back_data, String churn_customer_id) {
        if(user_back_data == null){
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Stored before the data check, so the id updates even when data is null.
        this.churnCustomerId = churn_customer_id;
        titleText.setText("昨日遗憾");
        tipText.setText(user_back_data.suggest_msg);
        if(user_back_data.data != null){
            unbindTips = user_back_data.data.user_unbind_tips;
            // Both counts are shown as plain number strings; with null data, the counts from the
            // previous call remain.
            regretNumText.setText(user_back_data.data.user_unbind_num + "");
            commonText.setData("昨日退货订单", user_back_data.data.user_refund_num + "", false);
        }
    }
}
