/*
 * Helpers that filter a permission list down to the entries not yet granted, returned either as an
 * array or as a list, and that check a list of grant results. The filtering goes through
 * ContextCompat.checkSelfPermission, and any result other than PERMISSION_GRANTED counts as still
 * needed.
 */
package com.example.commonlib.commonutil;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class EPermissionUtil {
    /**
     * The array form suits APIs that take a String[] of permissions to request. An empty array
     * means every listed permission is already granted.
     */
    public static String[] checkSelfPermissionStrings(Context context, List<String> permissionList) {
        List<String> reNeedSelfPermissionList = new ArrayList<>();
        for (String p : permissionList) {
            int hasSelfPermission = ContextCompat.checkSelfPermission(context, p);
            if (hasSelfPermission != PackageManager.PERMISSION_GRANTED) {
                reNeedSelfPermissionList.add(p);
            }
        }

        String[] reNeedSelfPermissionStr = new String[reNeedSelfPermissionList.size()];
        reNeedSelfPermissionList.toArray(reNeedSelfPermissionStr);
        return reNeedSelfPermissionStr;


    }

    /**
     * Same filter as checkSelfPermissionStrings, returning a new mutable list in input order.
     */
    public static List<String> checkSelfPermission(Context context, List<String> permissionList) {
        List<String> reNeedSelfPermissionList = new ArrayList<>();
        for (String p : permissionList) {
            int hasSelfPermission = ContextCompat.checkSelfPermission(context, p);
            if (hasSelfPermission != PackageManager.PERMISSION_GRANTED) {
                reNeedSelfPermissionList.add(p);
            }
        }


        return reNeedSelfPermissionList;
    }


    /**
     * 检查权限是否被全部授权
     * @param grantResultList
     * @return
     */
    public static boolean isAllPermissionGranted(List<Integer> grantResultList) {
        // Only PERMISSION_DENIED fails the check, so an empty list counts as all granted.
        for (int grantResult : grantResultList) {
            if (PackageManager.PERMISSION_DENIED == grantResult) {
                return false;
            }
        }
        return true;
    }
}
