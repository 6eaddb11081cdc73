/*
 * Measures screen and content heights in pixels. getContentHeight picks a strategy by API level:
 * window metrics and insets on API 30+, the decor view's root insets on API 23–29, and otherwise
 * getContentHeightLegacy, which reads the visible display frame and falls back to getScreenHeight
 * if it throws. The other public helpers read bar sizes from framework dimension resources or
 * compare real and usable display heights. All methods are static and share no state.
 */
package com.example.commonlib.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

public class RelHeightUtils {

    /**
     * 获取当前界面相对于手机界面的高度
     */
    public static int getContentHeight(Activity activity) {
        // A null or destroyed Activity yields 0, so here 0 means no measurement was taken.
        if (activity == null || activity.isDestroyed()) {
            return 0;
        }
        try {
            // Android 11+ (API 30+)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowMetrics metrics = activity.getWindowManager()
                        .getCurrentWindowMetrics();
                WindowInsets insets = metrics.getWindowInsets();
                int statusBarHeight = insets.getInsets(WindowInsets.Type.statusBars()).top;
                int navBarHeight = insets.getInsets(WindowInsets.Type.navigationBars()).bottom;
                int imeHeight = insets.getInsets(WindowInsets.Type.ime()).bottom;
                // Subtracting the larger of the navigation bar and keyboard insets makes an open
                // keyboard shrink the result: bounds 2400, status bar 80, navigation bar 48 and
                // keyboard 900 give 2400 - 80 - 900 = 1420.
                int bottomInset = Math.max(navBarHeight, imeHeight);
                return metrics.getBounds().height() - statusBarHeight - bottomInset;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                // API 20-29
                View decorView = activity.getWindow().getDecorView();
                WindowInsets insets = null;

                // getRootWindowInsets exists only from API 23, so on API 20–22 insets stays null
                // and the legacy path runs; it is also null while the decor view is not attached
                // to a window.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    insets = decorView.getRootWindowInsets();
                }

                if (insets != null) {
                    int statusBarHeight = insets.getSystemWindowInsetTop();
                    // Stable insets assume the system bars are visible, so taking the larger
                    // bottom value still counts a temporarily hidden navigation bar.
                    int navBarHeight = Math.max(
                            insets.getSystemWindowInsetBottom(),
                            insets.getStableInsetBottom()
                    );
                    return decorView.getHeight() - statusBarHeight - navBarHeight;
                }
            }

            // 传统方法（兼容旧系统）
            return getContentHeightLegacy(activity);

        } catch (Exception e) {
            e.printStackTrace();
            return getContentHeightLegacy(activity);
        }
    }

    private static int getNavigationBarHeightLegacy(Context context) {
        if (context == null) return 0;

        int result = 0;
        // Looks up the framework navigation_bar_height dimension by name; an id of 0 means it is
        // absent and 0 is returned. The value is the configured bar size whether or not a bar is
        // on screen.
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");

        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private static int getContentHeightLegacy(Activity activity) {
        try {
            // 获取窗口可见显示帧
            Rect visibleFrame = new Rect();
            // The visible display frame leaves out areas covered by system bars; its top edge is
            // used as the status bar height.
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);

            // 获取状态栏高度
            int statusBarHeight = visibleFrame.top;

            // 获取导航栏高度
            int navBarHeight = getNavigationBarHeightLegacy(activity);

            // 获取屏幕高度
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            int screenRealHeight = metrics.heightPixels;

            // 底部被遮挡的高度
            int bottomInset;

            // A frame ending above the real bottom means something covers it, and the whole gap is
            // subtracted: real height 2340 with a frame from 72 to 2214 gives 2340 - 72 - 126 =
            // 2142. Otherwise the navigation bar dimension is subtracted.
            if (visibleFrame.bottom < screenRealHeight) {
                // 底部可见区域小于屏幕高度，说明有导航栏遮挡
                bottomInset = screenRealHeight - visibleFrame.bottom;
            } else {
                // 否则按导航栏高度计算
                bottomInset = navBarHeight;
            }

            return screenRealHeight - statusBarHeight - bottomInset;

        } catch (Exception e) {
            e.printStackTrace();
            // If this path also throws, the full real screen height is returned with no bars
            // subtracted.
            return getScreenHeight(activity);
        }
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        if (context == null) return 0;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return 0;

        Display defaultDisplay = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();

        defaultDisplay.getRealMetrics(metrics);

        return metrics.heightPixels;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        if (context == null) return 0;

        int result = 0;
        // Same by-name lookup as the navigation bar helper; 0 when the dimension is missing.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 判断是否有导航栏（三键导航）
     */
    public static boolean hasNavigationBar(Activity activity) {
        if (activity == null) return false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+
            WindowMetrics metrics = activity.getWindowManager().getCurrentWindowMetrics();
            WindowInsets insets = metrics.getWindowInsets();
            // Only the bottom navigation inset is checked, so a bar placed at a side edge is not
            // detected.
            return insets.getInsets(WindowInsets.Type.navigationBars()).bottom > 0;
        } else {
            // 传统方法
            int uiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
            boolean hideNavigation = (uiVisibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0;

            if (!hideNavigation) {
                // 检查屏幕物理尺寸
                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int usableHeight = metrics.heightPixels;
                // The same DisplayMetrics object is reused, so usableHeight has to be read before
                // getRealMetrics overwrites it; a real height above the usable height means screen
                // area is reserved for system decoration.
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
                int realHeight = metrics.heightPixels;
                return realHeight > usableHeight;
            }
            return false;
        }
    }
}
