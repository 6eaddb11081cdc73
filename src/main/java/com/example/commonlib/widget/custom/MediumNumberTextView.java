/*
 * Behaves as a plain AppCompatTextView; each shorter constructor forwards to the three-argument
 * one, passing null attributes and a zero default style attribute.
 */
package com.example.commonlib.widget.custom;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class MediumNumberTextView extends AppCompatTextView {
    public MediumNumberTextView(Context mContext) {
        this(mContext, null);
    }

    public MediumNumberTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediumNumberTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
