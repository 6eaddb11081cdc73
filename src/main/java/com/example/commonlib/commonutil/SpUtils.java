/*
 * Stores app preferences and serialized objects in one private SharedPreferences file and runs the
 * logout sequence. Each accessor looks the file up by name and writes with apply, so later reads
 * see a change at once while disk writes happen in the background. putObject stores
 * Java-serialized bytes as a Base64 string, which getObject decodes back. logout clears the user
 * keys, sets a flag, resets the token through SPUtils, logs out of Zhi20SSO, closes all tracked
 * activities and routes to the login page.
 */
package com.example.commonlib.commonutil;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.example.commonlib.httplib.utils.SPUtils;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.routermanager.RouterManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 本地偏好存储（SharedPreferences），对象用 Java 序列化后以 Base64 字符串保存。
 */
public class SpUtils {

    /**
     * Every method here reads and writes this one file.
     */
    private static final String SP_NAME = "zhi20_config";

    /**
     * 当前登录用户 id 的 key
     */
    public static final String USER_ID = "userid";

    /**
     * 退出登录时清除的用户信息
     */
    private static final String[] USER_KEYS = {"levelId", "Business_phone", "parent_user_id", "isuser",
            "userHeadImg", "username", USER_ID, "isEndSelect", "user_type", "user_sex", "user_birthday",
            "iscanchangeid", "KEY_PHONE", "mall_shop_shouba_token", "mall_shop_mini_program_token"};

    private SpUtils() {
    }

    private static SharedPreferences sp(Context context) {
        // getSharedPreferences returns the same cached instance for a given name, so repeated
        // lookups share state.
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // A missing key yields "" rather than null.
        return sp(context).getString(key, "");
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    /**
     * 保存对象，对象须实现 Serializable
     */
    public static void putObject(Context context, String key, Object object) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            oos.close();
            // Base64.DEFAULT inserts line breaks, which getObject accepts because it decodes with
            // the same flag.
            sp(context).edit().putString(key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            MLog.e("SpUtils", "putObject " + key + ": " + e);
        }
    }

    /**
     * 读取 putObject 保存的对象，没有或读取失败时返回 null
     */
    public static Object getObject(Context context, String key) {
        // The null default tells a missing key apart from a stored value.
        String value = sp(context).getString(key, null);
        if (value == null || value.length() == 0) {
            return null;
        }
        try {
            // Returns whatever class the bytes describe; the caller must cast, and that class has
            // to be loadable.
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            MLog.e("SpUtils", "getObject " + key + ": " + e);
            return null;
        }
    }

    public static void delete(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    /**
     * 登录失效：清除本地用户信息和 token，关闭所有页面并回到登录页
     */
    public static void logout() {
        logout(new HashMap<String, String>());
    }

    /**
     * 同 logout()，values 作为 "values" 参数带给登录页
     */
    public static void logout(Map<String, String> values) {
        // Uses App.INSTANCE so logout needs no caller context; that field must be set by then.
        Context context = App.INSTANCE;
        // Removes each key in USER_KEYS, including the stored user id.
        for (String key : USER_KEYS) {
            delete(context, key);
        }
        putBoolean(context, "isfirstrefreshuserinf", true);
        // The token is not in USER_KEYS and is reset through SPUtils instead.
        SPUtils.setParam("token", context, "token", "");
        Zhi20SSO.getInstance().logout();
        // All tracked activities are closed before routing to the login page.
        ActivityManager.getInstance().removeAllActivity();
        // The no-argument logout passes an empty map here, never null.
        RouterManager.routerJump("/ck/login", values);
    }
}
