/*
 * Builds a copy of the given DisplayMetrics whose density is one screen side in pixels divided by
 * the design size, keeping the user's font scale.
 */
package com.example.commonlib.widget.autosize;

import android.util.DisplayMetrics;

/**
 * 屏幕适配：按设计稿尺寸（单位 dp）换算 density，使设计稿上的 1dp 在任何屏幕上都占相同比例
 */
public class AutoSize {

    private final float designSize;
    private final boolean baseOnWidth;

    /**
     * @param designSize  设计稿宽（或高）对应的 dp 数，如 375
     * @param baseOnWidth true 按宽适配，false 按高适配
     */
    public AutoSize(float designSize, boolean baseOnWidth) {
        this.designSize = designSize;
        this.baseOnWidth = baseOnWidth;
    }

    /**
     * 按原始显示参数得到适配后的显示参数（不修改 source）
     */
    public DisplayMetrics adapt(DisplayMetrics source) {
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.setTo(source);
        // Using min or max makes the side independent of orientation: on 1080x1920, width mode
        // uses 1080 and height mode uses 1920.
        int side = baseOnWidth ? Math.min(source.widthPixels, source.heightPixels)
                : Math.max(source.widthPixels, source.heightPixels);
        // Example: side 1080 with designSize 375 gives density 2.88 and densityDpi 460, since
        // 460.8 is truncated.
        float density = side / designSize;
        // Keeps the font scale: scaledDensity 3.3 over density 3.0 gives 1.1, so the new
        // scaledDensity is 3.168; a zero source density falls back to 1.
        float fontRatio = source.density == 0 ? 1f : source.scaledDensity / source.density;
        metrics.density = density;
        metrics.scaledDensity = density * fontRatio;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        return metrics;
    }
}
