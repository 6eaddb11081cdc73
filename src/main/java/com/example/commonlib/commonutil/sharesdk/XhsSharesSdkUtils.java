/*
 * Shares one image with a title and text by sending an ACTION_SEND Intent straight to a single
 * target app, identified by its package name. isInstalled runs before the share and shows the
 * install hint itself, so callers need no separate message. The file becomes a shareable Uri
 * through StorageUtils.getUriForFile, and read permission on that Uri is granted on the Intent.
 */
package com.example.commonlib.commonutil.sharesdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.autoSdkUtils.StorageUtils;

import java.io.File;

/**
 * 分享图文到小红书：交给已安装的小红书 app（ACTION_SEND），没有安装时提示安装。
 */
public class XhsSharesSdkUtils {

    private static final String XHS_PACKAGE = "com.xingin.xhs";

    private Context context;

    public static XhsSharesSdkUtils getInstance() {
        return XhsSharesSdkUtilsInstance.INSTANCE;
    }

    /**
     * Class initialisation runs once, on the first getInstance call, so all callers receive the
     * same instance.
     */
    private static class XhsSharesSdkUtilsInstance {
        private static final XhsSharesSdkUtils INSTANCE = new XhsSharesSdkUtils();
    }

    public void initSdk(Context context) {
        // Prefers the application context, so a passed Activity is not kept alive by the
        // singleton.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * 是否安装了小红书；没有时提示
     */
    public boolean isInstalled(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent; that
            // exception is the not-installed signal.
            context.getPackageManager().getPackageInfo(XHS_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Util.showTextToast(context, "请安装小红书app");
            return false;
        }
    }

    /**
     * 分享一张图片和文字
     */
    public void imageXhsShare(Activity activity, String title, String content, File imageFile) {
        if (!isInstalled(activity)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        // setPackage limits the Intent to that one app, so no chooser appears. If the app cannot
        // handle the Intent, startActivity throws, and the catch turns that into a toast.
        intent.setPackage(XHS_PACKAGE);
        intent.setType("image/*");
        Uri uri = StorageUtils.getUriForFile(activity, imageFile);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TITLE, title);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        // Without this grant, the receiving app could not open the content Uri returned by the
        // FileProvider.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            MLog.e("XhsSharesSdkUtils", "share: " + e);
            Util.showTextToast(activity, "分享失败");
        }
    }
}
