/**
 * Stand-in for RCLayout 1.8 (gcssloop, not served by Maven Central): a RelativeLayout. The corner radii of the original
 * came from XML attributes the app's layouts do not set, so it lays out and draws as a plain RelativeLayout.
 */
package com.gcssloop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RCRelativeLayout extends RelativeLayout {
    public RCRelativeLayout(Context context) {
        super(context);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
