/*
 * Process-wide singleton around RxPermissions. initRxPermissions binds it to an activity, a
 * permission list and a display name, and must run before checkPermissions because rxPermissions
 * starts as null. checkPermissions requests the whole list; on grant it runs the registered
 * callback, otherwise it sends the user to the settings screen with a message built from the
 * display name. Because the instance is shared, each init replaces the activity, list and name for
 * every caller, and the callback stays until it is replaced.
 */
package com.example.commonlib.widget;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.example.commonlib.commonutil.Util;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class RxPermissionsManager {
    private RxPermissions rxPermissions;
    private String[] needPermissions;
    private String permissions;
    private static RxPermissionsManager rxPermissionsManager;


    /**
     * Creates the instance lazily; the check repeated inside the lock stops two threads from each
     * creating one.
     */
    public static RxPermissionsManager getInstance() {
        if (rxPermissionsManager == null) {
            synchronized (RxPermissionsManager.class) {
                if (rxPermissionsManager == null) {
                    rxPermissionsManager = new RxPermissionsManager();
                }
            }
        }
        return rxPermissionsManager;
    }

    /**
     * Wraps the given activity afresh on each call; permissionsString is only used in the denial
     * message.
     */
    public void initRxPermissions(Activity activity, String[] needPermissions, String permissionsString) {
        rxPermissions = new RxPermissions(activity);
        this.needPermissions = needPermissions;
        this.permissions = permissionsString;
    }

    @SuppressLint("CheckResult")
    public void checkPermissions(Activity activity) {
        // RxPermissions.request emits a single Boolean that is true only when every listed
        // permission is granted.
        rxPermissions.request(needPermissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // With no callback registered, a full grant does nothing.
                            if (rxPermissionsResultCallBack != null)
                                rxPermissionsResultCallBack.start();
                        } else {
                            // Any denial, even of one permission, leads to the settings prompt.
                            Util.jumpPerssiomSetting(activity, "示例科技需要" + permissions + "权限，您需要在设置中打开权限");
                        }
                    }
                });
    }

    private RxPermissionsResultCallBack rxPermissionsResultCallBack;

    public void setRxPermissionsResultCallBack(RxPermissionsResultCallBack rxPermissionsResultCallBack) {
        this.rxPermissionsResultCallBack = rxPermissionsResultCallBack;
    }

    /**
     * 获取权限回调成功
     */
    public interface RxPermissionsResultCallBack {
        void start();
    }

}
