/*
 * Static helpers behind runtime permission requests. They find which permissions are not yet
 * granted, spot ones blocked with never-ask-again, log status, and dispatch a result to a target
 * object by reflection. A dispatch scans the target's declared methods for the given annotation
 * whose value equals the request code. It invokes each match with no arguments, so one request
 * code may fire several methods.
 */
package com.example.commonlib.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.permission.annotation.OnMPermissionDenied;
import com.example.commonlib.permission.annotation.OnMPermissionGranted;
import com.example.commonlib.permission.annotation.OnMPermissionNeverAskAgain;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限的检查和结果分发（按注解找到页面上的回调方法）
 */
public class BaseMPermission {

    private static final String TAG = "MPermission";

    /**
     * Runtime permissions exist from API 23 on; below that they are granted at install time.
     */
    static boolean isOverMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 未授权的权限
     */
    static List<String> findDeniedPermissions(Context context, String... permissions) {
        // Keeps the input order. An empty varargs gives an empty list, which callers treat as
        // everything granted.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /**
     * 被拒绝且不会再弹出申请框（勾选了不再询问）的权限
     */
    static List<String> findNeverAskAgainPermissions(Activity activity, String... permissions) {
        List<String> neverAsk = new ArrayList<>();
        for (String permission : permissions) {
            // shouldShowRequestPermissionRationale is also false for a permission never asked
            // before. So this result means never-ask-again only when called after a request has
            // been answered.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                neverAsk.add(permission);
            }
        }
        return neverAsk;
    }

    /**
     * 打印各权限当前是否已授权
     *
     * @param preRequest true 申请前，false 申请后
     */
    public static void printMPermissionResult(boolean preRequest, Activity activity, String[] permissions) {
        MLog.i(TAG, "----- MPermission check result " + (preRequest ? "before" : "after") + " request -----");
        for (String permission : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            MLog.i(TAG, permission + (granted ? " granted" : " denied"));
        }
    }

    static void executeGranted(Object target, int requestCode) {
        execute(target, OnMPermissionGranted.class, requestCode);
    }

    static void executeDenied(Object target, int requestCode) {
        execute(target, OnMPermissionDenied.class, requestCode);
    }

    /**
     * 有 @OnMPermissionNeverAskAgain 方法时调用它并返回 true
     */
    static boolean executeNeverAskAgain(Object target, int requestCode) {
        return execute(target, OnMPermissionNeverAskAgain.class, requestCode);
    }

    private static boolean execute(Object target, Class<? extends Annotation> annotationClass, int requestCode) {
        boolean found = false;
        // getDeclaredMethods covers only methods declared in the target's own class, of any
        // visibility, and not those inherited from superclasses.
        for (Method method : target.getClass().getDeclaredMethods()) {
            Annotation annotation = method.getAnnotation(annotationClass);
            if (annotation == null || requestCodeOf(annotation) != requestCode) {
                continue;
            }
            // Set before invoking, so a matching method that throws still counts as found.
            found = true;
            try {
                // Needed so that private annotated methods can be called.
                method.setAccessible(true);
                // Invoked with no arguments. A method that declares parameters fails here, and the
                // error is only logged.
                method.invoke(target);
            } catch (Exception e) {
                MLog.e(TAG, "invoke " + method.getName() + ": " + e);
            }
        }
        return found;
    }

    private static int requestCodeOf(Annotation annotation) {
        if (annotation instanceof OnMPermissionGranted) {
            return ((OnMPermissionGranted) annotation).value();
        }
        if (annotation instanceof OnMPermissionDenied) {
            return ((OnMPermissionDenied) annotation).value();
        }
        // Only the three permission annotations reach here, so the remaining case is taken to be
        // OnMPermissionNeverAskAgain.
        return ((OnMPermissionNeverAskAgain) annotation).value();
    }
}
