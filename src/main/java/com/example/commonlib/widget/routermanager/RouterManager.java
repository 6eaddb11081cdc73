/*
 * Opens ARouter destinations by path. Each overload builds a Postcard through build, then
 * navigates either plainly or for a result, and an optional map travels as the "values" extra.
 */
package com.example.commonlib.widget.routermanager;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 按路由路径打开页面（ARouter）。参数表作为 "values"（HashMap）传给目标页面。
 */
public class RouterManager {

    /**
     * A Serializable map is attached as it is; any other map is first copied into a HashMap,
     * because withSerializable needs a Serializable. A null map adds no extra.
     */
    private static Postcard build(String path, Map<String, ?> values) {
        Postcard postcard = ARouter.getInstance().build(path);
        if (values != null) {
            Serializable serializable = values instanceof Serializable ? (Serializable) values : new HashMap<>(values);
            postcard.withSerializable("values", serializable);
        }
        return postcard;
    }

    /**
     * A null or empty path is ignored and nothing opens; every overload does the same.
     */
    public static void routerJump(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        build(path, null).navigation();
    }

    public static void routerJump(String path, Map<String, ?> values) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        build(path, values).navigation();
    }

    /**
     * 以 startActivityForResult 打开
     */
    public static void routerJump(String path, Activity activity, int requestCode) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // Passes the Activity and request code to ARouter, so the result comes back to that
        // Activity's onActivityResult.
        build(path, null).navigation(activity, requestCode);
    }

    /**
     * 带参数并以 startActivityForResult 打开
     */
    public static void routerJump(String path, Map<String, ?> values, Activity activity, int requestCode) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        build(path, values).navigation(activity, requestCode);
    }
}
