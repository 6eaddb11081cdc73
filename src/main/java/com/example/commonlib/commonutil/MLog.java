/*
 * Static wrapper over android.util.Log that can be switched off globally. init sets the shared
 * flag and the tag used by the one-argument overloads. Until init is called, logging is on and the
 * tag is "MLog". Messages go through String.valueOf, so a null message logs as "null".
 */
package com.example.commonlib.commonutil;

import android.text.TextUtils;
import android.util.Log;

/**
 * 日志：init(debug, tag) 打开或关闭输出，tag 为空时用默认 TAG。
 */
public class MLog {

    private static final String DEFAULT_TAG = "MLog";

    /**
     * Static state shared by every caller; each init call replaces both values.
     */
    private static boolean isDebug = true;
    private static String defaultTag = DEFAULT_TAG;

    private MLog() {
    }

    /**
     * @param debug 是否输出日志
     * @param tag   单参数方法使用的 tag，为空时用 "MLog"
     */
    public static void init(boolean debug, String tag) {
        isDebug = debug;
        // Null or empty tags fall back to "MLog".
        defaultTag = TextUtils.isEmpty(tag) ? DEFAULT_TAG : tag;
    }

    public static void e(String tag, Object msg) {
        if (isDebug) Log.e(tag, String.valueOf(msg));
    }

    public static void e(Object msg) {
        if (isDebug) Log.e(defaultTag, String.valueOf(msg));
    }

    public static void i(String tag, Object msg) {
        if (isDebug) Log.i(tag, String.valueOf(msg));
    }

    public static void i(Object msg) {
        if (isDebug) Log.i(defaultTag, String.valueOf(msg));
    }

    public static void d(String tag, Object msg) {
        if (isDebug) Log.d(tag, String.valueOf(msg));
    }

    public static void d(Object msg) {
        if (isDebug) Log.d(defaultTag, String.valueOf(msg));
    }
}
