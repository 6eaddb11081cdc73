/*
 * Keeps search histories in a SharedPreferences file, one JSON string array per name. Each call
 * reads the stored string and parses it with Gson. A missing, empty or unparsable value becomes an
 * empty list. The list is changed in memory and the whole array is written back with apply().
 * Adding a tag that already exists moves it to the end, so each list runs oldest to newest with no
 * duplicates.
 */
package com.elvato.commercialcollege.activity.search.helper

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.example.commonlib.commonutil.GsonTool
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

///搜索tag历史管理
object WkSearchHistoryTagHelper {

    /**
     * Preferences file name; changing it leaves existing histories unread.
     */
    private var TAG = "qkSearchHistoryTagHelper002"

    private fun getShared(context: Context): SharedPreferences {
        return context.getSharedPreferences(TAG, Context.MODE_MULTI_PROCESS)
    }

    fun clear(context: Context?, name: String) {
        if (context == null)
            return
        if (TextUtils.isEmpty(name)) {
            return
        }
        // Stores "" instead of removing the key. Gson parses "" to null, so the readers fall back
        // to an empty list.
        getShared(context).edit().putString(name, "").apply()
    }


    fun addHistory(context: Context, name: String, tag: String) {
        if (TextUtils.isEmpty(tag)) {
            return
        }
        var tags = getShared(context).getString(name, "")
        var list: MutableList<String>? = null
        try {
            // A parse failure is only printed and leaves list null, which the next check replaces.
            list = GsonTool.getGson().fromJson(tags!!, object : TypeToken<List<String>>() {}.type) as MutableList<String>?
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (list == null) {
            list = ArrayList()
        }
        // Removes every copy before appending. For example, adding "a" to ["a","b","c"] gives
        // ["b","c","a"].
        while (list.contains(tag))
            list!!.remove(tag)
        list!!.add(tag)
        getShared(context).edit().putString(name, GsonTool.getGson().toJson(list)).apply()
    }


    /**
     * Iterates a freshly parsed copy, so removing items through the iterator does not change what
     * is stored.
     */
    fun getHistorys(context: Context, name: String): Iterator<String> {
        var tags = getShared(context).getString(name, "")
        var list: MutableList<String>? = null
        try {
            list = GsonTool.getGson().fromJson(tags!!, object : TypeToken<List<String>>() {}.type) as MutableList<String>?
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (list == null) {
            list = ArrayList()
        }
        return list!!.iterator()
    }

    fun delHistory(context: Context, name: String, tag: String) {
        if (TextUtils.isEmpty(tag)) {
            return
        }
        var tags = getShared(context).getString(name, "")
        var list: MutableList<String>? = null
        try {
            list = GsonTool.getGson().fromJson(tags!!, object : TypeToken<List<String>>() {}.type) as MutableList<String>?
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (list == null) {
            list = ArrayList()
        }
        while (list.contains(tag))
            list!!.remove(tag)
        // Writes the list back even when the tag was not present.
        getShared(context).edit().putString(name, GsonTool.getGson().toJson(list)).apply()
    }
}
