/*
 * Shows a short toast through Util with the global App.INSTANCE context.
 */
package com.example.commonlib.commonutil;

/**
 * 用全局 Context 弹出提示
 */
public class ToastUtil {

    public static void toast(String msg) {
        Util.showTextToast(App.INSTANCE, msg);
    }
}
