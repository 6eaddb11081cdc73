/*
 * Wraps SharedPreferences files with one cached instance per file name, so repeated getInstance
 * calls for the same name share one handle. Writes and removals use either commit, which writes
 * before returning, or apply, which queues the write. The short put, delete and clear2 helpers
 * always use apply.
 */
package com.ixsatix.editor.image.strings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Silences the lint warning about calling commit on the synchronous paths.
 */
@SuppressLint("ApplySharedPref")
public final class SpUtils2 {

    /**
     * Keyed by the resolved file name. A ConcurrentHashMap lets the unlocked first lookup run at
     * the same time as a put.
     */
    private static final Map<String, SpUtils2> INSTANCES = new ConcurrentHashMap<>();

    private SharedPreferences prefs;

    private SpUtils2(Context context, String spFileName, int mode) {
        prefs = context.getSharedPreferences(spFileName, mode);
    }

    public static SpUtils2 getInstance(Context context, String spFileName) {
        return getInstance(context, spFileName, Context.MODE_PRIVATE);
    }

    /**
     * A null or whitespace-only name maps to spUtils. The context and mode are used only the first
     * time a name is seen; later calls get the cached instance regardless of them.
     */
    public static SpUtils2 getInstance(Context context, String spFileName, int mode) {
        if (isBlank(spFileName)) spFileName = "spUtils";
        SpUtils2 spUtils = INSTANCES.get(spFileName);
        if (spUtils == null) {
            // A second lookup under the class lock stops two threads that both missed from
            // creating two instances for one name.
            synchronized (SpUtils2.class) {
                spUtils = INSTANCES.get(spFileName);
                if (spUtils == null) {
                    INSTANCES.put(spFileName, spUtils = new SpUtils2(context, spFileName, mode));
                }
            }
        }
        return spUtils;
    }

    private static boolean isBlank(String s) {
        if (s == null) return true;
        for (int i = 0, length = s.length(); i < length; i++) {
            if (!Character.isWhitespace(s.charAt(i))) return false;
        }
        return true;
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void clear2() {
        clearAll(false);
    }

    public void putString2(String key, String value, boolean synchronously) {
        if (synchronously) prefs.edit().putString(key, value).commit();
        else prefs.edit().putString(key, value).apply();
    }

    public void remove2(String key, boolean synchronously) {
        if (synchronously) prefs.edit().remove(key).commit();
        else prefs.edit().remove(key).apply();
    }

    public void clearAll(boolean synchronously) {
        if (synchronously) prefs.edit().clear().commit();
        else prefs.edit().clear().apply();
    }

    public void put(String key, String value) {
        putString2(key, value, false);
    }

    public void delete(String key) {
        remove2(key, false);
    }

}
