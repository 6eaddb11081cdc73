/*
 * Shows msg as a short Toast; Toast has to be created on a thread with a Looper, normally the main
 * thread.
 */
package com.example.commonlib.httplib.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 短时 Toast
 */
public class ToastUtil {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
