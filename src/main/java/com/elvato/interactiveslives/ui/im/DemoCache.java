/*
 * Process-wide static values for the live and IM screens: whether the user is a tourist, and
 * ykKey, which starts empty. Both live only in memory and return to false and empty when the
 * process restarts.
 */
package com.elvato.interactiveslives.ui.im;

/**
 * 直播/IM 的进程内缓存: 是否游客身份, 游客(优课)直播接口用的 key
 */
public class DemoCache {

    private static boolean isTourist = false;

    private static String ykKey = "";

    public static boolean isTourist() {
        return isTourist;
    }

    public static void setIsTourist(boolean isTourist) {
        DemoCache.isTourist = isTourist;
    }

    public static String getYkKey() {
        return ykKey;
    }
}
