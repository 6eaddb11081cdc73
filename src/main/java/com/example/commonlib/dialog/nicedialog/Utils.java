/*
 * Converts dp to pixels and reads the screen width from the context's display metrics, both used
 * to size the dialog window.
 */
package com.example.commonlib.dialog.nicedialog;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * @description: 弹窗尺寸换算
 */
public class Utils {

    public static int dp2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds non-negative results, e.g. 15 dp at density 1.5:
        // 22.5 + 0.5 = 23 px.
        return (int) (dipValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }
}
