/*
 * Displays a top text over a content text, inflated from one layout and filled through setData.
 */
package com.business.zhi20.v2.member.customView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;

public class MonthDataAnalysisItemView extends FrameLayout {

    public MonthDataAnalysisItemView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MonthDataAnalysisItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MonthDataAnalysisItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    TextView topView, contentView;
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_member_month_data_analysis_item, this, true);
        topView = view.findViewById(R.id.tv_top);
        contentView = view.findViewById(R.id.tv_content);
    }

    /**
     * Both texts are set in one call and passed to setText exactly as given, with no formatting or
     * checks.
     */
    public void setData(String top, String content) {
        topView.setText(top);
        contentView.setText(content);
    }
}
