/*
 * Adds no behaviour of its own: each of its three constructors hands its arguments unchanged to
 * LetterListViewNew, so every feature comes from that parent.
 */
package com.example.commonlib.widget.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 右侧字母索引条：与 LetterListViewNew 相同（setOnTouchingLetterChangedListener、
 * OnTouchingLetterChangedListener 都继承自它）
 */
public class LetterListView extends LetterListViewNew {

    public LetterListView(Context context) {
        super(context);
    }

    public LetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LetterListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
