/*
 * Fluent permission request tied to an Activity. request either reports success at once or asks
 * the system for the missing permissions. The Activity must forward the system answer to the
 * static onRequestPermissionsResult, which dispatches to the Activity's own annotated methods for
 * the same code.
 */
package com.example.commonlib.permission;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

import java.util.List;

/**
 * 运行时权限申请：
 * MPermission.with(activity).setRequestCode(code).permissions(...).request()，
 * 页面在 onRequestPermissionsResult 中转给 MPermission.onRequestPermissionsResult，
 * 结果回调到标了 @OnMPermissionGranted / @OnMPermissionDenied / @OnMPermissionNeverAskAgain(code) 的方法。
 */
public class MPermission extends BaseMPermission {

    private final Activity activity;
    /**
     * Defaults to 0 if setRequestCode isn't called. The same code must appear on the annotated
     * handler methods.
     */
    private int requestCode;
    private String[] permissions = new String[0];

    private MPermission(Activity activity) {
        this.activity = activity;
    }

    public static MPermission with(Activity activity) {
        return new MPermission(activity);
    }

    public MPermission setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * 都已授权时直接回调授权方法，否则弹出系统申请框
     */
    public void request() {
        if (!isOverMarshmallow()) {
            executeGranted(activity, requestCode);
            return;
        }
        List<String> denied = findDeniedPermissions(activity, permissions);
        if (denied.isEmpty()) {
            executeGranted(activity, requestCode);
        } else {
            // Asks only for the permissions still missing; the answer arrives later in the
            // Activity's onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        }
    }

    /**
     * 在页面的 onRequestPermissionsResult 中调用
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // An empty result means the request was interrupted, and it is reported as denied.
        if (permissions == null || permissions.length == 0) {
            executeDenied(activity, requestCode);
            return;
        }
        // grantResults isn't read. Status is rechecked from the system, and all granted goes to
        // the granted handler.
        List<String> denied = findDeniedPermissions(activity, permissions);
        if (denied.isEmpty()) {
            executeGranted(activity, requestCode);
            return;
        }
        List<String> neverAsk = findNeverAskAgainPermissions(activity, denied.toArray(new String[0]));
        // Falls back to the denied handler when nothing was blocked for good or when no
        // never-ask-again handler exists for this code.
        if (!neverAsk.isEmpty() && executeNeverAskAgain(activity, requestCode)) {
            return;
        }
        executeDenied(activity, requestCode);
    }
}
