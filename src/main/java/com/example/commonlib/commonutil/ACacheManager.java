/*
 * Lazily created singleton that hands out the ACache for the application's cache directory,
 * obtained through App.INSTANCE.
 */
package com.example.commonlib.commonutil;

/**
 * 全局共用的 ACache（应用缓存目录下）
 */
public class ACacheManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile ACacheManager instance;

    private ACache aCache;

    private ACacheManager() {
    }

    public static ACacheManager getInstance() {
        if (instance == null) {
            synchronized (ACacheManager.class) {
                if (instance == null) {
                    instance = new ACacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * The cache is created on first call, which needs App.INSTANCE to be usable, so this should
     * run only after the application has been created.
     */
    public ACache getaCache() {
        if (aCache == null) {
            aCache = ACache.get(App.INSTANCE);
        }
        return aCache;
    }
}
