package com.bytedance.sdk.open.douyin.api;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.share.Share;

/**
 * Stand-in for the Douyin OpenSDK (vendor repository, not on Maven Central): it can't talk to the
 * Douyin app. isAppInstalled asks the package manager for the Douyin apps; no share request is
 * delivered (share returns false), and since none was sent, an incoming intent carries no response
 * for it: handleIntent passes it to onErrorIntent.
 */
public class DouYinOpenApi {
    private static final String[] DOUYIN_PACKAGES = {"com.ss.android.ugc.aweme", "com.ss.android.ugc.aweme.lite"};

    private final Activity activity;
    private final String clientKey;

    public DouYinOpenApi(Activity activity, String clientKey) {
        this.activity = activity;
        this.clientKey = clientKey;
    }

    public boolean isAppInstalled() {
        PackageManager pm = activity.getPackageManager();
        for (String p : DOUYIN_PACKAGES) {
            try {
                pm.getPackageInfo(p, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }

    /** The stand-in does not know the share protocol of an installed Douyin, so it claims no support. */
    public boolean isAppSupportShareToPublish() {
        return false;
    }

    public boolean share(Share.Request request) {
        Log.w("DouYinOpenApi", "no Douyin OpenSDK on this device: share not sent");
        return false;
    }

    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        if (handler != null) handler.onErrorIntent(intent);
        return false;
    }
}
