/*
 * Throttles actions with one process-wide timestamp shared by every caller, so a pass in one place
 * blocks all others for the interval. Example with the 1000 ms default: calls at 0, 500 and 1000
 * ms return true, false and true, because a rejected call does not move the window.
 */
package com.example.commonlib.commonutil.system_utils;

/**
 * 防重复点击：距上次被放行的点击超过间隔时返回 true（放行），否则返回 false
 */
public class FastClick {

    private static final int DEFAULT_DELAY = 1000;
    private static long lastClickTime;

    public static boolean isFastClick() {
        return isFastClick(DEFAULT_DELAY);
    }

    /**
     * @param delayMillis 两次放行的最小间隔（毫秒）
     */
    public static boolean isFastClick(int delayMillis) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= delayMillis) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
