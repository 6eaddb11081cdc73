/*
 * A text view that sets its gravity to CENTER after the styled superclass constructor has run, so
 * this overrides any gravity given in XML attributes or a style.
 */
package com.example.commonlib.widget.custom;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * 文字居中的 TextView
 */
public class CenterTextView extends AppCompatTextView {

    public CenterTextView(Context context) {
        // Both short constructors lead to the three-argument one, so the centring applies however
        // the view is created.
        this(context, null);
    }

    public CenterTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CenterTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
    }
}
