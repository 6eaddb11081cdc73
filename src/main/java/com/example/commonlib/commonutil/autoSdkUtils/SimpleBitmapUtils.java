/*
 * Renders views into bitmaps. layoutView forces an exact size on a view that has not been laid out
 * on screen. shotScrollView draws a ScrollView's whole content, not only the visible part, onto
 * one bitmap.
 */
package com.example.commonlib.commonutil.autoSdkUtils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ScrollView;

/**
 * 把 View 画成 Bitmap（截长图）
 */
public class SimpleBitmapUtils {

    /**
     * 按给定宽高测量并布局 View（未显示的 View 截图前需要）
     */
    public static void layoutView(View view, int width, int height) {
        view.layout(0, 0, width, height);
        // EXACTLY specs make the view take the given size whatever its layout params say; the
        // second layout then applies the measured size.
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        view.measure(measuredWidth, measuredHeight);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * ScrollView 的全部内容截成一张图
     */
    public static Bitmap shotScrollView(ScrollView scrollView) {
        // A ScrollView holds one child, so this sum is the full scrollable content height rather
        // than the ScrollView's own visible height.
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        if (scrollView.getWidth() <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill comes first so transparent parts of the content come out white instead of
        // transparent.
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        return bitmap;
    }
}
