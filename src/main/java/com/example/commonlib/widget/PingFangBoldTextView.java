/*
 * A text view that uses a font loaded from assets once and then shared through a static field by
 * every instance, then turns on fake bold on its paint.
 */
package com.example.commonlib.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 苹方粗体文字（assets 中的 pingfang-sc-medium 字体加粗）
 */
public class PingFangBoldTextView extends AppCompatTextView {

    private static Typeface pingFang;

    public PingFangBoldTextView(Context context) {
        this(context, null);
    }

    public PingFangBoldTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public PingFangBoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (pingFang == null) {
            // If the asset cannot be loaded, the RuntimeException is caught and the default
            // typeface is cached instead, so later views skip the lookup as well.
            try {
                pingFang = Typeface.createFromAsset(context.getAssets(), "pingfang-sc-medium.TTF");
            } catch (RuntimeException e) {
                pingFang = Typeface.DEFAULT;
            }
        }
        setTypeface(pingFang);
        getPaint().setFakeBoldText(true);
    }
}
