/*
 * Asks for one runtime permission after an explanation and reports the outcome through a listener.
 * An already granted permission reports true with no dialog. Otherwise a FragmentActivity first
 * shows an explanation dialog, and other activities go straight to the system request. Cancel
 * reports false, confirm starts the request, and the answer is recorded via
 * PermissionStatusAutoUtil before the listener gets it.
 */
package com.example.commonlib.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.example.commonlib.commonutil.autoSdkUtils.PermissionStatusAutoUtil;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * 先说明用途再申请权限：已授权时直接回调 true；否则弹出说明框（title、content），
 * 用户同意后申请，结果回调给 listener；用户取消时回调 false。
 */
public class NewPermissionsUtils {

    public static void cunChuPermissisons(final Activity activity, final String permission, String title,
                                          String content, final PermissisonsListener listener) {
        final RxPermissions rxPermissions = new RxPermissions(activity);
        if (rxPermissions.isGranted(permission)) {
            listener.permissisonsCallBack(true);
            return;
        }
        // The explanation dialog needs a support FragmentManager, so activities without one skip
        // it.
        if (!(activity instanceof FragmentActivity)) {
            request(activity, rxPermissions, permission, listener);
            return;
        }
        // Outside taps don't close this dialog, so the user has to pick cancel or confirm.
        CommonNiceDialog.init()
                .setViewContent(title, content, "取消", "确定")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void cancel(BaseNiceDialog whichDialog) {
                        listener.permissisonsCallBack(false);
                    }

                    @Override
                    public void agree(BaseNiceDialog whichDialog) {
                        request(activity, rxPermissions, permission, listener);
                    }
                })
                .setDimAmount(0.5f)
                .setOutCancel(false)
                .show(((FragmentActivity) activity).getSupportFragmentManager());
    }

    @SuppressLint("CheckResult")
    private static void request(final Activity activity, RxPermissions rxPermissions, final String permission,
                                final PermissisonsListener listener) {
        rxPermissions.request(permission).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                // Recorded for granted and refused answers alike, before the listener runs.
                PermissionStatusAutoUtil.savePermissionStatus(activity, permission);
                listener.permissisonsCallBack(granted);
            }
        });
    }
}
