/*
 * A RecyclerView whose only addition is setNestedEnable, which passes its flag to
 * setNestedScrollingEnabled; false stops the list from sharing its scrolling with a
 * nested-scrolling parent, so an outer scroll view takes it.
 */
package com.example.commonlib.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 可关闭嵌套滑动的 RecyclerView（放在 ScrollView 中时关闭，滑动交给外层）
 */
public class NoNestedRecyclerView extends RecyclerView {

    public NoNestedRecyclerView(Context context) {
        super(context);
    }

    public NoNestedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoNestedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setNestedEnable(boolean enable) {
        setNestedScrollingEnabled(enable);
    }
}
