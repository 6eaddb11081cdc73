/*
 * Converts dp to pixels using the system display density.
 */
package com.zq.zlib.util

import android.content.res.Resources

/**
 * dp 与 px 换算 (按系统屏幕密度)
 */
object DensityUtil {

    @JvmStatic
    fun dip2px(dpValue: Int): Int {
        val scale = Resources.getSystem().displayMetrics.density
        // Adding 0.5 rounds to the nearest pixel: 3dp at density 1.5 is 4.5, plus 0.5 gives 5.
        return (dpValue * scale + 0.5f).toInt()
    }
}
