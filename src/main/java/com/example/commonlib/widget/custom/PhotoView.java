/*
 * A plain AppCompatImageView subtype: it overrides nothing, and its three constructors pass their
 * arguments straight to the parent.
 */
package com.example.commonlib.widget.custom;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 大图预览用的 ImageView（缩放由调用方挂上的 PhotoViewAttacher 处理）
 */
public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
