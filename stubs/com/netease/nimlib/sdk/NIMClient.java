package com.netease.nimlib.sdk;

import android.content.Context;
import android.util.Log;

import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * Stand-in for the NetEase NIM SDK (vendor AAR with native .so, not on Maven Central; connects to
 * nothing): keeps the configuration it is given; there is no IM service behind it, so initSDK leaves
 * the client offline (and says so in the log), a given LoginInfo logs in to nothing, and no message
 * or notification ever arrives.
 */
public class NIMClient {
    private static Context context;
    private static SDKOptions options;
    private static boolean notification = true;

    public static void config(Context context, LoginInfo loginInfo, SDKOptions options) {
        NIMClient.context = context;
        NIMClient.options = options != null ? options : new SDKOptions();
        if (loginInfo != null) {
            Log.w("NIMClient", "no IM service on this device: automatic login not done");
        }
    }

    public static void initSDK() {
        Log.w("NIMClient", "no IM service on this device: client stays offline");
    }

    public static void toggleNotification(boolean on) {
        notification = on;
    }
}
