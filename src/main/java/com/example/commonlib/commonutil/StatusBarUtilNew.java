/*
 * Switches the status bar between dark and light text by toggling the light-status-bar flag on the
 * activity's decor view.
 */
package com.example.commonlib.commonutil;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * 状态栏文字颜色
 */
public class StatusBarUtilNew {

    /**
     * @param dark true 深色文字（浅色背景），false 浅色文字
     */
    public static void setStatusTextColor(boolean dark, Activity activity) {
        // The light-status-bar flag exists only from API 23; older devices and a null activity are
        // left unchanged.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Only that bit changes; every other system UI flag read from the decor view is kept.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
