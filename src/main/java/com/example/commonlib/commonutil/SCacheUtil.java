/*
 * Provides static shortcuts over the cache held by the ACacheManager singleton. Getters read an
 * entry by key with getAsObject and cast it to the wanted type, and savers remove the key and then
 * put the value cast to Serializable. The typed variants differ only in their declared parameter
 * and return types.
 */
package com.example.commonlib.commonutil;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SCacheUtil {
    /**
     * 获取缓存的数据
     */
    public static Object getCacheAppData(String customKey){
        return ACacheManager.getInstance().getaCache().getAsObject(customKey);
    }
    /**
     * 获取缓存的数据(List<Object>格式)
     */
    public static List<Object> getListCacheAppData(String customKey){
        // The cast is unchecked, so a value that is not a List throws ClassCastException here,
        // while wrong element types surface only when the elements are used.
        return (List<Object>) ACacheManager.getInstance().getaCache().getAsObject(customKey);
    }
    /**
     * 获取用户信息(List<Object>格式)
     */
    public static List<Object> getListUserInfoCacheAppData(String customKey){
        return (List<Object>) ACacheManager.getInstance().getaCache().getAsObject(customKey);
    }
    /**
     * 获取用户信息(Map<String,Object>格式)
     */
    public static Map<String,Object> getMapUserInfoCacheAppData(String customKey){
        return (Map<String,Object>) ACacheManager.getInstance().getaCache().getAsObject(customKey);
    }
    /**
     * 保存到缓存
     */
    public static void saveCacheAppData(String customKey,Object obj ){
        ACacheManager.getInstance().getaCache().remove(customKey);
        // A value that isn't Serializable throws ClassCastException here, after the old entry has
        // already been removed by the line above.
        ACacheManager.getInstance().getaCache().put(customKey,(Serializable) obj);
    }
    /**
     * 保存到缓存(List<Object>)
     */
    public static void saveListCacheAppData(String customKey,List<Object> objList ){
        ACacheManager.getInstance().getaCache().remove(customKey);
        ACacheManager.getInstance().getaCache().put(customKey,(Serializable) objList);
    }
    /**
     * 保存用户信息(List<Object>)
     */
    public static void saveListUserInfoCacheAppData(String customKey,List<Object> objList ){
        ACacheManager.getInstance().getaCache().remove(customKey);
        ACacheManager.getInstance().getaCache().put(customKey,(Serializable) objList);
    }
    /**
     * 保存用户信息(Map<String,Object>)
     */
    public static void saveMapUserInfoCacheAppData(String customKey,Map<String,Object> map ){
        ACacheManager.getInstance().getaCache().remove(customKey);
        ACacheManager.getInstance().getaCache().put(customKey,(Serializable) map);
    }
}
