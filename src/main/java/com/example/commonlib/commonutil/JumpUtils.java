/*
 * Starts an Activity of a given class, optionally with extras, from any kind of Context.
 */
package com.example.commonlib.commonutil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转
 */
public class JumpUtils {

    /**
     * 打开 cls 页面，bundle 为空时不带参数
     */
    public static void startActivityByIntent(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an Activity from a non-Activity context such as an Application or Service
        // requires NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
