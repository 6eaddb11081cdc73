/*
 * Converts between dp and px with the display density of the context's resources; each result is
 * rounded to the nearest whole pixel or dp.
 */
package com.example.commonlib.commonutil;

import android.content.Context;

/**
 * dp / px 换算
 */
public class DensityUtils {

    public static int dp2px(Context context, float dpVal) {
        // Adding 0.5 before the int cast rounds positive values, e.g. 10 dp at density 2.75 gives
        // 27.5 + 0.5, truncated to 28 px.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float pxVal) {
        return (int) (pxVal / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
