/*
 * Downloads images on a background thread and then either saves them to the album or hands them to
 * WeChat's share screens through explicit intents. Each public entry point replaces the shared
 * static LoadingDialog with a new one for the given activity, shows it while work runs, and
 * dismisses it on the UI thread on both success and failure. downImage and shareImage also copy
 * caller text to the clipboard after their work succeeds. The share methods check that WeChat is
 * installed before any loading dialog is shown.
 */
package com.example.commonlib.widget.wxchatshare;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.WxchatTools;
import com.example.commonlib.dialog.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * describe: 使用系统分享功能
 */
public class SystemShareUtils {
    /**
     * Shared by every call and replaced at the start of each public method; showLoading and
     * dismissLoading act on whichever dialog was assigned last and would throw if called before
     * any was assigned.
     */
    protected static LoadingDialog loadingDialog;

    /**
     * The message is set only when the dialog is not already visible, so a second call while it is
     * showing changes nothing.
     */
    protected static void showLoading(String message) {
        if (!loadingDialog.isShowing()) {
            loadingDialog.setMessage(message);
            loadingDialog.show();
        }
    }

    /**
     * Guarded so that a dialog already closed is not dismissed again.
     */
    protected static void dismissLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Saves every image on a worker thread. Then, on the UI thread, it copies text to the
     * clipboard, shows the toast and closes the dialog. Those UI steps run only if every save ends
     * without an exception; otherwise the dialog is closed and a failure toast is shown.
     */
    public static void downImage(final Activity activity, final List<String> imageUrl, final String text) {
        // The new dialog becomes the one the later dismissLoading calls close.
        loadingDialog = new LoadingDialog(activity);
        showLoading("图片下载中...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Saves run one after another; the first exception leaves the loop, so the
                    // URLs after it are not attempted and control goes to the failure branch.
                    for (int i = 0; i < imageUrl.size(); i++) {
                        WxchatTools.saveImageToAlbum(activity, imageUrl.get(i));
                    }
                    // Clipboard, toast and dialog work is posted back to the UI thread because
                    // this code runs on the worker thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setPrimaryClip(ClipData.newPlainText("Label", text));
                            Util.showTextBToast(App.INSTANCE, "图片已全部成功保存到相册", true);
                            dismissLoading();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(App.INSTANCE, "图片保存失败", Toast.LENGTH_SHORT).show();
                            dismissLoading();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Returns true when the package manager finds the named package; any exception from the
     * lookup, such as the package not existing, yields false.
     */
    private static boolean isWebchatAvaliable(Activity activity) {
        try {
            activity.getPackageManager().getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES);
            return true;
        }
        catch (Exception e) {
            return false;
        }
    }

    /**
     * shareType 0 targets the chat share screen and every other value targets the timeline screen.
     * The install check runs before showLoading, so the early return leaves no dialog showing.
     */
    public static void shareImage(final Activity activity, final int shareType, final List<String> imageUrl, final String description) {
        loadingDialog = new LoadingDialog(activity);
        if (!Util.isWXAppInstalledAndSupported(activity)) {
            Toast.makeText(App.INSTANCE, "您还没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoading("图片下载中...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each run collects its images in its own list so that only this run's images
                // are attached.
                List<File> files = new ArrayList<>();
                // Each downloaded file is collected in the same order as imageUrl, so the attached
                // URIs keep the caller's order.
                File file;
                try {
                    for (int i = 0; i < imageUrl.size(); i++) {
                        // A failure on any image aborts the whole share, and nothing is sent to
                        // WeChat.
                        file = WxchatTools.saveImageToSdCard(activity, imageUrl.get(i));
                        files.add(file);
                    }
                    Intent intent = new Intent();
                    ComponentName comp;
                    if (shareType==0){//分享到好友
                        comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                    }else {//分享到朋友圈
                        comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                    }
                    intent.setComponent(comp);
                    intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    intent.setType("image/*");
                    // File URIs are built from the saved files and passed as the multi-item
                    // EXTRA_STREAM list that ACTION_SEND_MULTIPLE expects.
                    ArrayList<Uri> imageUris = new ArrayList<>();
                    for (File f : files) {
                        imageUris.add(Uri.fromFile(f));
                    }
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                    // The description travels as an extra under the key "Kdescription" and is also
                    // copied to the clipboard below.
                    intent.putExtra("Kdescription", description);
                    // Started with request code 200, so the result is delivered to this activity's
                    // onActivityResult under that code.
                    activity.startActivityForResult(intent, 200);

                    // The clipboard copy happens only after the share activity was started without
                    // an exception.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setPrimaryClip(ClipData.newPlainText("Label", description));
                            Util.showTextBToast(App.INSTANCE, "复制文本成功", true);
                            dismissLoading();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(App.INSTANCE, "图片分享失败", Toast.LENGTH_SHORT).show();
                            dismissLoading();
                        }
                    });
                }
            }
        }).start();
    }


    /**
     * Single-image variant: one file is attached through ACTION_SEND with a single EXTRA_STREAM,
     * no clipboard copy is made, and success only closes the dialog.
     */
    public static void shareOnePic(final Activity activity, final String imageUrl, final int shareType) {
        loadingDialog = new LoadingDialog(activity);
        if (!Util.isWXAppInstalledAndSupported(activity)) {
            Toast.makeText(App.INSTANCE, "您还没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoading("图片下载中...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = WxchatTools.saveImageToSdCard(activity, imageUrl);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    ComponentName comp;
                    // Same rule as shareImage: 0 opens the chat share screen and any other value
                    // opens the timeline screen.
                    if (shareType==0) {//分享到好友
                        comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                    } else {//分享到朋友圈
                        comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                    }
                    intent.setComponent(comp);
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                    activity.startActivity(intent);

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(App.INSTANCE, "图片分享失败", Toast.LENGTH_SHORT).show();
                            dismissLoading();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Sends a fixed plain-text message with no explicit component, so the system resolves which
     * app receives it; the result comes back under requestCode.
     */
    private void showLocationShare(Activity activity, int requestCode) {
        Intent share = new Intent();
        //使用 setAction 设置操作名称, 并设置 share 的MIME 类型为 "text/plain"
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, "这是分享的内容！");
        share.setType("text/plain");

        activity.startActivityForResult(share, requestCode);
    }
}
