/*
 * Shares one default-configured Gson; beanTojson serializes any object with it, and because Gson
 * is thread-safe the instance can be shared.
 */
package com.example.commonlib.commonutil;

import com.google.gson.Gson;

/**
 * 共用的 Gson
 */
public class GsonTool {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    public static String beanTojson(Object object) {
        return GSON.toJson(object);
    }
}
