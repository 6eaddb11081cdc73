/*
 * Customer-service entry points gated on the static BaseApplication.isKFSDK flag. While the flag
 * is false, openCustomerServiceActivity shows an unavailable toast and openCustomerServiceIfNeed
 * does nothing. logout clears the flag, so every later call takes the unavailable path.
 */
package com.example.commonlib.commonutil;

import android.app.Activity;

import com.example.commonlib.widget.BaseApplication;

/**
 * 在线客服入口。
 *
 * 这个构建里没有客服 SDK（BaseApplication.isKFSDK 从未置为 true），所以如同手机上客服服务不可用：
 * 打开客服只提示“客服暂不可用”；没有待处理的客服会话，openCustomerServiceIfNeed 不打开任何页面。
 */
public class UtilQYKF {

    /**
     * Activity used as the toast's context.
     */
    private final Activity activity;

    public UtilQYKF(Activity activity) {
        this.activity = activity;
    }

    /**
     * 打开客服页面
     */
    public void openCustomerServiceActivity() {
        if (!BaseApplication.isKFSDK) {
            Util.showTextBToast(activity, "客服暂不可用，请稍后再试", false);
        }
    }

    /**
     * 有待处理的客服会话（客服 SDK 的未读消息）时打开客服页面
     */
    public static void openCustomerServiceIfNeed(Activity activity) {
        if (BaseApplication.isKFSDK) {
            new UtilQYKF(activity).openCustomerServiceActivity();
        }
    }

    /**
     * 退出登录时清除客服的用户信息
     */
    public static void logout() {
        BaseApplication.isKFSDK = false;
    }
}
