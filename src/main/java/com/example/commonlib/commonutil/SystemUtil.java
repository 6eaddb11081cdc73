/*
 * Copies text to the system clipboard and reads device fields from Build. Both copy entry points
 * go through the private copy step and show their short toast via Util only when it returns true.
 * A null activity, null text or missing clipboard service therefore copies nothing and shows
 * nothing. The Build getters return the platform constants unchanged.
 */
package com.example.commonlib.commonutil;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

/**
 * 系统信息、剪贴板
 */
public class SystemUtil {

    /**
     * 复制到剪贴板并提示“复制成功”
     */
    public static void CopyText(Activity activity, String text) {
        if (copy(activity, text)) {
            Util.showTextBToast2(activity, "复制成功");
        }
    }

    /**
     * 复制到剪贴板并提示“已复制到剪贴板”
     */
    public static void CopyText2(Activity activity, String text) {
        if (copy(activity, text)) {
            Util.showTextBToast2(activity, "已复制到剪贴板");
        }
    }

    /**
     * Returns true only after the primary clip has been set; "text" is the clip's label, while the
     * copied content is the text argument.
     */
    private static boolean copy(Activity activity, String text) {
        if (activity == null || text == null) {
            return false;
        }
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return false;
        }
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }

    /**
     * 手机品牌和型号
     */
    public static String getPhoneBrand() {
        return Build.BRAND + " " + Build.MODEL;
    }

    /**
     * 系统版本
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 设备名
     */
    public static String getDeviceUser() {
        return Build.USER;
    }
}
