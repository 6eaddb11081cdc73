/*
 * Reads the window's visible display frame. Its bottom moves up when the soft keyboard or system
 * bars cover part of the screen.
 */
package com.example.commonlib.popwindow;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 屏幕内容区尺寸
 */
public class OsUtils {

    /**
     * 内容区可见部分的底部坐标（不含导航栏），即从屏幕顶端到内容区底部的高度
     */
    public static int getContentHeight(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom;
    }
}
