/*
 * Draws one cell of a verification code input: a centred 24sp dark character over a bottom line
 * whose colour marks whether this cell is the current one. Both child views are built in code, so
 * no layout file is needed. setText and setFocus are the only ways to change the cell after
 * construction.
 */
package com.business.zhi20.v2.login.activity.newVersion.customView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 验证码输入的一格: 显示一个字符, 下面一条线; 当前要输入的格子线条高亮
 */
public class MobileVerifyItemView extends FrameLayout {

    private final TextView textView;
    private final View lineView;

    public MobileVerifyItemView(Context context) {
        this(context, null);
    }

    public MobileVerifyItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MobileVerifyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        textView.setTextColor(Color.parseColor("#333333"));
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        lineView = new View(context);
        // The line is 2dp converted to pixels; on a density of 2.625 that is 5.25, and the int
        // cast truncates it to 5 px.
        addView(lineView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (2 * density), Gravity.BOTTOM));
        // Starts unfocused, so a new cell shows the grey line until setFocus(true) is called.
        setFocus(false);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    /**
     * 当前要输入的格子
     */
    public void setFocus(boolean focus) {
        lineView.setBackgroundColor(Color.parseColor(focus ? "#4567EB" : "#DDDDDD"));
    }
}
