/*
 * Rejects a second click that comes too soon after the last accepted click, using one static
 * timestamp that both methods share.
 */
package com.example.commonlib.commonutil;

/**
 * 防止按钮重复点击
 */
public class ButtonUtil {

    /**
     * Shared by both methods, so an accepted click through one method also starts the window
     * checked by the other.
     */
    private static long lastClickTime;
    private static int lastButtonId = -1;

    /**
     * 500 毫秒内的第二次点击返回 true
     */
    public static boolean isFastDoubleClick500() {
        long time = System.currentTimeMillis();
        long diff = time - lastClickTime;
        // The time is not updated on a rejected click, so the window counts from the last accepted
        // one. For example, clicks at 0, 300 and 600 ms accept 0 and 600. A negative difference,
        // after the clock moves back, is accepted.
        if (diff >= 0 && diff < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 同一个按钮 diff 毫秒内的第二次点击返回 true
     */
    public static boolean isFastDoubleClick(int buttonId, long diff) {
        long time = System.currentTimeMillis();
        long elapsed = time - lastClickTime;
        // A different button id is always accepted and becomes the new last button. For example, A
        // then B within 100 ms are both accepted.
        if (lastButtonId == buttonId && elapsed >= 0 && elapsed < diff) {
            return true;
        }
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }
}
