/*
 * Renders a view and its children in grayscale by giving its hardware layer a paint with a
 * zero-saturation color filter. The lazily created singleton holds no state of its own.
 */
package com.example.commonlib.commonutil;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

/**
 * 页面置灰（如悼念日）：给 View 的绘制层加饱和度为 0 的滤镜
 */
public class GrayManager {

    /**
     * volatile makes the double-checked lock in getInstance publish a fully constructed object to
     * other threads.
     */
    private static volatile GrayManager instance;

    private GrayManager() {
    }

    public static GrayManager getInstance() {
        if (instance == null) {
            synchronized (GrayManager.class) {
                if (instance == null) {
                    instance = new GrayManager();
                }
            }
        }
        return instance;
    }

    public void setLayerGrayType(View view) {
        if (view == null) {
            return;
        }
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 maps every color to its luminance gray.
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        // The filter applies to the whole composited layer, children included, and replaces any
        // layer type the view had before.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
