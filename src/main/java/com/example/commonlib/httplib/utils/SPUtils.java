/*
 * Reads and writes one key in a named private preferences file, choosing the typed call by the
 * runtime class of the value. setParam and getParam must use the same type for a key: reading an
 * int key with a String default throws ClassCastException.
 */
package com.example.commonlib.httplib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写：fileName 为文件名，值的类型由传入的值（或默认值）决定
 */
public class SPUtils {

    /**
     * 保存数据，支持 String、Integer、Boolean、Float、Long
     */
    public static void setParam(String fileName, Context context, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Checked in the order Integer, Boolean, Float, Long; anything else, a Double included, is
        // stored as its toString text.
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // putString with null removes the key.
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getParam right after sees the new value.
        editor.apply();
    }

    /**
     * 读取数据，按默认值的类型取值
     */
    public static Object getParam(String fileName, Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default reads the key as a string with null as fallback, so a missing key returns
        // null.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
