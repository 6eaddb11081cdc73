/*
 * Custom view that inflates view_welfare_tips and shows one line of tip text set through setData.
 */
package com.business.zhi20.v2.view.task.customview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;

public class WelfareTipsView extends FrameLayout {

    TextView tips;

    public WelfareTipsView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public WelfareTipsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WelfareTipsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Every constructor runs this, so tips is bound before setData can be called.
        View layout = LayoutInflater.from(context).inflate(R.layout.view_welfare_tips, this, true);
        tips = layout.findViewById(R.id.top_tips);
    }

    /**
     * Each call replaces the shown text; nothing else in the layout changes.
     */
    public void setData(String str) {
        tips.setText(str);
    }
}
