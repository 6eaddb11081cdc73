/*
 * Keeps lists of search strings as JSON under the key TAG_NAME in the SharedPreferences file
 * SEARCH_WHERE. Adding and deleting read the list through getHistoryList, change it in memory, and
 * write the whole list back with apply. apply updates the in-memory preferences at once and writes
 * to disk later. The newest entry sits at the end of the list.
 */
package com.example.commonlib.commonutil.autoSdkUtils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.example.commonlib.commonutil.GsonTool;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 搜索历史标签记录
 */
public class SearchHistoryTagHelper {
    /**
     * Preset name for member search history, usable as the key or the file name.
     */
    public static final String TAG_MEMBER = "memberSearchHistoryTag";//会员

    private static class SearchHistoryTagHelperInstance {
        private static final SearchHistoryTagHelper INSTANCE = new SearchHistoryTagHelper();
    }

    public static SearchHistoryTagHelper getInstance() {
        return SearchHistoryTagHelperInstance.INSTANCE;
    }

    private SharedPreferences getShared(Context context, String memberSearchHistoryTag) {
        // MODE_PRIVATE limits the preferences file to this app.
        return context.getSharedPreferences(memberSearchHistoryTag, Activity.MODE_PRIVATE);
    }

    /**
     * 添加历史纪录
     * @param TAG_NAME 存储历史记录的键
     * @param SEARCH_WHERE SharedPreferences 文件名
     */
    public void addHistoryItem(Context context,String TAG_NAME,String SEARCH_WHERE,String item) {
        if (TextUtils.isEmpty(item)) return;
        WeakReference<Context> reference=new WeakReference<>(context);
        List<String> historyList = getHistoryList(reference.get(),TAG_NAME,SEARCH_WHERE);
        // A repeated item moves to the end: adding "a" to [a, b, c] gives [b, c, a]. The list has
        // no size cap.
        if (historyList.contains(item)) {
            historyList.remove(item);
        }
        historyList.add(item);
        Gson gson= GsonTool.getGson();
        getShared(reference.get(),SEARCH_WHERE).edit().putString(TAG_NAME,gson.toJson(historyList)).apply();
    }

    /**
     * @param TAG_NAME 存储历史记录的键
     * @param SEARCH_WHERE SharedPreferences 文件名
     * 删除历史纪录
     */
    public void delHistoryItem(Context context,String TAG_NAME,String SEARCH_WHERE,String item){
        if (TextUtils.isEmpty(item)) return;
        WeakReference<Context> reference=new WeakReference<>(context);
        List<String> items=getHistoryList(reference.get(),TAG_NAME,SEARCH_WHERE);
        // Only the first equal entry is removed; the list is written back even when nothing
        // changed.
        if (items.contains(item)){
            items.remove(item);
        }
        Gson gson=GsonTool.getGson();
        getShared(reference.get(),SEARCH_WHERE).edit().putString(TAG_NAME,gson.toJson(items)).apply();
    }
    /**
     * 搜索记录
     */
    public List<String> getHistoryList(Context context, String TAG_NAME, String SEARCH_WHERE) {
        WeakReference<Context> reference=new WeakReference<>(context);
        String historyListStr = getShared(reference.get(),SEARCH_WHERE).getString(TAG_NAME, "");
        List<String> historyList =null;
        try {
            Gson gson= GsonTool.getGson();
            Type type=new TypeToken<List<String>>(){}.getType();
            // An empty stored string makes Gson return null, and malformed JSON throws into the
            // catch. Both end in a new empty list, so callers never get null.
            historyList =gson.fromJson(historyListStr,type);
        }catch (Exception e){
            e.printStackTrace();
        }

        if (historyList == null) {
            historyList = new ArrayList<>();
        }
        return historyList;
    }

    public void clearAll(Context context, String TAG_NAME, String SEARCH_WHERE) {
        if (TextUtils.isEmpty(TAG_NAME)) return;
        if (TextUtils.isEmpty(SEARCH_WHERE)) return;
        WeakReference<Context> reference = new WeakReference<>(context);
        // Stores an empty string rather than removing the key, which getHistoryList reads back as
        // an empty list. Empty key or file names return without writing.
        getShared(reference.get(), SEARCH_WHERE).edit().putString(TAG_NAME, "").apply();
    }
}
