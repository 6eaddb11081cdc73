/** Stand-in for the Sina Weibo SDK (the served 11.x has another API and native code): makes the API handle.
 * The handle can't talk to the Weibo app. isWBAppInstalled asks the package manager for
 * com.sina.weibo. authorize answers the listener at once with onError (no login is possible), and
 * authorizeCallback has nothing left to finish. shareMessage sends nothing; the share stays pending
 * as failed, and the next doResultIntent answers it with onError. With no share pending,
 * doResultIntent leaves the callback alone (the result was not for a Weibo share).
 */
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;

public class WBAPIFactory {
    private static final String WEIBO_PACKAGE = "com.sina.weibo";

    public static IWBAPI createWBAPI(Context context) {
        return new WBAPI(context);
    }

    private static class WBAPI implements IWBAPI {
        private Context context;
        private AuthInfo authInfo;
        /** The failure of the last shareMessage, until doResultIntent hands it over. */
        private UiError pendingShareError;

        WBAPI(Context context) {
            this.context = context;
        }

        @Override
        public void registerApp(Context context, AuthInfo authInfo) {
            this.context = context;
            this.authInfo = authInfo;
        }

        @Override
        public boolean isWBAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public void authorize(WbAuthListener listener) {
            Log.w("WBAPI", "no Weibo SDK on this device: authorize not sent");
            listener.onError(noClientError());
        }

        @Override
        public void authorizeCallback(int requestCode, int resultCode, Intent data) {
            // authorize has already answered its listener.
        }

        @Override
        public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
            Log.w("WBAPI", "no Weibo SDK on this device: share not sent");
            pendingShareError = noClientError();
        }

        @Override
        public void doResultIntent(Intent data, WbShareCallback callback) {
            if (pendingShareError != null) {
                UiError error = pendingShareError;
                pendingShareError = null;
                callback.onError(error);
            }
        }

        private UiError noClientError() {
            return isWBAppInstalled()
                    ? new UiError(-1, "无法连接微博客户端", "the stand-in SDK can't talk to the Weibo app")
                    : new UiError(-1, "未安装微博客户端", "Weibo app (" + WEIBO_PACKAGE + ") is not installed");
        }
    }
}
