/*
 * Stores whether a permission is currently granted in SpUtils under "permission_status_" plus the
 * permission name, replacing any earlier value.
 */
package com.example.commonlib.commonutil.autoSdkUtils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.example.commonlib.commonutil.SpUtils;

/**
 * 记录权限申请后的状态（是否已授权），key 为 "permission_status_" + 权限名
 */
public class PermissionStatusAutoUtil {

    private static final String KEY_PREFIX = "permission_status_";

    public static void savePermissionStatus(Activity activity, String permission) {
        // The value reflects the state at call time, so the call must come after the permission
        // request has finished.
        boolean granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        SpUtils.putBoolean(activity, KEY_PREFIX + permission, granted);
    }
}
