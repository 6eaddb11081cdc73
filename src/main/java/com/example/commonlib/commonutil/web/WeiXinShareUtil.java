/*
 * Shares a web page described by a JSON string that a page script sends. It checks installation
 * through Util, parses the fields, downloads the thumbnail on a background thread, then hands
 * everything to WechatShareManager on the UI thread. A parse failure is only logged. A missing or
 * failed image still shares, just without a thumbnail.
 */
package com.example.commonlib.commonutil.web;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.widget.wxchatshare.WechatShareManager;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;

/**
 * H5 发起的微信分享：data 为 JSON {title, desc, link, imgUrl, type}，type 0 分享给好友、1 分享到朋友圈，
 * 以网页形式经 WechatShareManager 发出。
 */
public class WeiXinShareUtil {

    public static void showShare(final Activity activity, String data, final WechatShareManager shareManager) {
        if (!Util.isWXAppInstalledAndSupported(activity)) {
            Util.showTextBToast(activity, "请先安装微信", false);
            return;
        }
        final JSONObject json;
        try {
            json = new JSONObject(data);
        } catch (Exception e) {
            MLog.e("WeiXinShareUtil", "bad share data: " + data);
            return;
        }
        // optString returns an empty string for absent keys, so missing fields are sent as empty
        // text instead of failing.
        final String title = json.optString("title");
        final String desc = json.optString("desc");
        final String link = json.optString("link");
        final String imgUrl = json.optString("imgUrl");
        // Falls back to WECHAT_SHARE_TYPE_TALK when type is absent or not a number.
        final int type = json.optInt("type", WechatShareManager.WECHAT_SHARE_TYPE_TALK);
        // The download runs off the main thread, because network access on the main thread throws
        // NetworkOnMainThreadException.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap thumb = null;
                // An empty imgUrl skips the download and leaves thumb null.
                if (imgUrl.length() > 0) {
                    try {
                        InputStream in = new URL(imgUrl).openStream();
                        thumb = BitmapFactory.decodeStream(in);
                        in.close();
                    } catch (Exception e) {
                        MLog.e("WeiXinShareUtil", "thumb: " + e);
                    }
                }
                final Bitmap bitmap = thumb;
                // Posts the share to the UI thread once the download has finished or failed.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        shareManager.shareByWebchat(shareManager.getShareContentWebpag2(title, desc, link, bitmap), type, null);
                    }
                });
            }
        }).start();
    }
}
